/*
 * Placement lambda for three layouts, chosen by kind: one box child, column children, or the two
 * child groups of a segmented button. Each secondary constructor fixes the kind and packs its own
 * arguments into the shared content, policy and payload slots. When invoked with a
 * Placeable.PlacementScope, the lambda casts those slots back and places the children. Extent and
 * offset carry sizes specific to each layout, which the branches pass on to alignment or
 * positioning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.material3.SegmentedButtonContentMeasurePolicy
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SegmentedButtonKt
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

/**
 * Placement block shared by three layouts, selected by [kind]:
 *
 * 0: places one child inside a box, using the holder's alignment
 * 1: places column children at the given main axis positions, aligned on the cross axis
 * 2: places two groups of segmented button children; the second group is shifted by
 *    the icon size, the icon spacing and the (possibly animated) offset
 */
class PlacementBlock3 private constructor(
    val kind: Int,
    val extent: Int,
    val offset: Int,
    val scope: MeasureScope,
    val content: Any?,
    val policy: Any?,
    val payload: Any?,
) : Function1<Any, Unit> {

    /**
     * Kind 0 stores the placeable in content, the measurable in policy and the alignment holder in
     * payload, and invoke casts them back from exactly these slots.
     */
    constructor(
        placeable: Placeable,
        measurable: Measurable,
        scope: MeasureScope,
        extent: Int,
        offset: Int,
        alignment: BoxAlignmentHolder,
    ) : this(0, extent, offset, scope, placeable, measurable, alignment)

    /**
     * Kind 2 stores the text placeables in content, the measure policy in policy and the icon
     * placeables in payload.
     */
    constructor(
        textPlaceables: ArrayList<Placeable>,
        scope: MeasureScope,
        policy: SegmentedButtonContentMeasurePolicy,
        extent: Int,
        iconPlaceables: ArrayList<Placeable>,
        offset: Int,
    ) : this(2, extent, offset, scope, textPlaceables, policy, iconPlaceables)

    /**
     * Kind 1 stores the placeables in content, the column policy in policy and the per-child main
     * axis positions in payload.
     */
    constructor(
        placeables: Array<Placeable>,
        policy: ColumnMeasurePolicy,
        extent: Int,
        offset: Int,
        scope: MeasureScope,
        heights: IntArray,
    ) : this(1, extent, offset, scope, placeables, policy, heights)

    /**
     * The argument must be a Placeable.PlacementScope, and the slot contents must match the kind,
     * or a cast fails at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any): Unit {
        when (kind) {
            0 -> {
                // Box placement
                val placeable = content as Placeable
                val measurable = policy as Measurable
                val alignFn = payload as BoxAlignmentHolder
                BoxKt.placeInBox(
                    p as Placeable.PlacementScope,
                    placeable,
                    measurable,
                    scope.layoutDirection,
                    extent,
                    offset,
                    alignFn.alignment,
                )
            }
            1 -> {
                // Column placement
                val placeables = content as Array<Placeable>
                val column = policy as ColumnMeasurePolicy
                val heights = payload as IntArray
                (p as Placeable.PlacementScope).apply {
                    placeables.forEachIndexed { idx, child ->
                        val pd = child.rowColumnParentData
                        val ld = scope.layoutDirection
                        // A child's own cross-axis alignment from its row or column parent data
                        // wins; only without one does the column policy's b alignment apply.
                        val x = pd?.crossAxisAlignment
                            ?.align(extent, column.crossAxisSize(child), ld, child, offset)
                            ?: column.b.align(column.crossAxisSize(child), extent, ld)
                        // Each child's y comes from heights at the same index, so heights needs at
                        // least one entry per placeable.
                        child.place(x, heights[idx])
                    }
                }
            }
            else -> {
                // SegmentedButton placement
                val textPlaceables = content as ArrayList<Placeable>
                val innerScope = policy as SegmentedButtonContentMeasurePolicy
                val iconPlaceables = payload as ArrayList<Placeable>
                val ps = p as Placeable.PlacementScope
                // Place the first group at the start
                val textLen = textPlaceables.size
                var i = 0
                while (i < textLen) {
                    val item = textPlaceables[i]
                    // Every text placeable goes at x 0; only its y is computed, from the item, the
                    // offset and 2.
                    with(ps) { item.place(0, ComparisonIdUtil.centerYOffset(item, offset, 2)) }
                    i++
                }
                // Place the second group after the icon, the spacing and the offset
                var x = with(scope) {
                    // For example, if these two sizes round to 18 and 8 px and c is null with
                    // extent 40, the icon group is placed at x 66.
                    SegmentedButtonDefaults.IconSize.roundToPx() + SegmentedButtonKt.a.roundToPx()
                }
                // When the policy's c is present, its current value, converted to Int, replaces
                // extent in the x shift.
                x += innerScope.c?.let { (it.value as Number).toInt() } ?: extent
                for (item in iconPlaceables) {
                    with(ps) { item.place(x, ComparisonIdUtil.centerYOffset(item, offset, 2)) }
                }
            }
        }
    }
}
