/*
 * Packs three unrelated callbacks into one Function1, chosen by kind: kind 0 toggles a
 * report-issue option inside a MutableState and notifies a listener, kind 1 places a row's
 * children, and any other kind places one child using a ContentAlignmentNode's alignment. Each
 * public constructor fixes kind and maps its arguments onto the shared index, offset, primary,
 * secondary and tertiary slots, and invoke casts them back for that kind. invoke expects a Boolean
 * for kind 0 and a Placeable.PlacementScope for the placement kinds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.rowColumnParentData
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import com.ralnotra.presentation.reportanissue.models.ReportAnIssueSection

/**
 * The slots are reused across kinds: index and offset hold the section and option indices for kind
 * 0, the cross-axis layout size and the before-alignment-line value for kind 1, and the width and
 * height for kind 2. A kind paired with the wrong arguments fails only in invoke, as a
 * ClassCastException.
 */
class DispatchLambda3 private constructor(
    private val kind: Int,
    private val index: Int,
    private val offset: Int,
    private val primary: Any,
    private val secondary: Any,
    private val tertiary: Any
) : Function1<Any?, Any?> {

    /**
     * Kind 0: the value later passed to invoke is the new enabled flag.
     */
    constructor(
        sectionIndex: Int,
        optionIndex: Int,
        onOptionToggled: Function2<*, *, *>,
        option: ReportAnIssueSection.Option,
        sections: MutableState<*>
    ) : this(0, sectionIndex, optionIndex, onOptionToggled, option, sections)

    /**
     * Kind 2: width and height are not adjacent in the parameter list, but they land in index and
     * offset, in that order.
     */
    constructor(
        node: ContentAlignmentNode,
        width: Int,
        placeable: Placeable,
        height: Int,
        measureScope: MeasureScope
    ) : this(2, width, height, node, placeable, measureScope)

    /**
     * Kind 1: placeables and mainAxisPositions are matched by position, so mainAxisPositions needs
     * at least as many entries as placeables.
     */
    constructor(
        placeables: Array<Placeable?>,
        measurePolicy: RowMeasurePolicy,
        crossAxisLayoutSize: Int,
        beforeCrossAxisAlignmentLine: Int,
        mainAxisPositions: IntArray
    ) : this(1, crossAxisLayoutSize, beforeCrossAxisAlignmentLine, placeables, measurePolicy, mainAxisPositions)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Any kind other than 0 or 1 takes the single-child placement branch.
        when (kind) {
            // Toggles the selected option in every section that holds it
            0 -> {
                val onOptionToggled = primary as Function2<Any?, Any?, Any?>
                val option = secondary as ReportAnIssueSection.Option
                val sections = tertiary as MutableState<List<ReportAnIssueSection>>
                val enable = value as Boolean
                // The selected option is looked up by index in the current state, so out-of-range
                // indices throw before any state is written. Matching is then by id, so an option
                // that appears in several sections changes in all of them.
                val selected = sections.value[index].list[offset]
                // Assigning a new list, rather than changing the old one, is what makes the
                // MutableState register a change. For example, enable = true with a selected id of
                // 7 enables every option with id 7 and leaves the other options as they were.
                sections.value = sections.value.map { category ->
                    category.copy(
                        list = category.list.map { o: ReportAnIssueSection.Option ->
                            if (o.id == selected.id) {
                                o.copy(enabled = enable)
                            } else {
                                // Options that do not match keep their own flag but are still
                                // copied, so every option in the new list is a new instance.
                                o.copy(enabled = o.enabled)
                            }
                        }
                    )
                }.toMutableList()
                // The listener is called only after the state has been replaced, and it receives
                // the id of the option passed at construction.
                onOptionToggled(option.id, enable)
            }
            // Places the children of a row
            1 -> {
                val placeables = primary as Array<Placeable?>
                val measurePolicy = secondary as RowMeasurePolicy
                val mainAxisPositions = tertiary as IntArray
                val scope = value as Placeable.PlacementScope
                placeables.forEachIndexed { i, child ->
                    val placeable = child!!
                    val crossAxisAlignment = placeable.rowColumnParentData?.crossAxisAlignment
                    // A child's own cross-axis alignment from its parent data takes priority.
                    // Otherwise the policy's default path is used, with the cross-axis layout size
                    // held in index.
                    val crossAxisPosition = if (crossAxisAlignment != null) {
                        crossAxisAlignment.align(
                            index,
                            measurePolicy.crossAxisSize(placeable),
                            LayoutDirection.Ltr,
                            placeable,
                            offset
                        )
                    } else {
                        measurePolicy.b.align(measurePolicy.crossAxisSize(placeable), index)
                    }
                    with(scope) {
                        // The main-axis coordinate comes from the precomputed positions and the
                        // cross-axis coordinate from the alignment above.
                        placeable.place(mainAxisPositions[i], crossAxisPosition)
                    }
                }
            }
            // Places the content at the position given by the node's alignment
            else -> {
                val node = primary as ContentAlignmentNode
                val placeable = secondary as Placeable
                val measureScope = tertiary as MeasureScope
                val scope = value as Placeable.PlacementScope
                // The callback receives the leftover space, not the full size. For example, width
                // 100 and height 50 with a 40×20 child give IntSize(60, 30). A child larger than
                // the box gives negative components.
                val position = node.alignmentCallback(
                    IntSize(index - placeable.width, offset - placeable.height),
                    measureScope.layoutDirection
                )
                with(scope) {
                    placeable.place(position)
                }
            }
        }
        // Every kind returns Unit; invoke matters only for its side effects.
        return Unit
    }
}
