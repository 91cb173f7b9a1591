/*
 * Acts as a one-argument callback in one of two modes chosen by the constructor. Mode 0 handles
 * one prefetch result of a lazy grid: it adds up the placeables' main-axis sizes, appends the sum
 * to a shared list and, once a shared counter reaches the last line, passes the list on. Mode 1
 * runs in a placement scope: it places an optional header at the top, then arranges the rail items
 * with spacing after each item but the last.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.material3.WideNavigationRailKt
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Density
import java.io.Serializable
import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

/**
 * Lambda shared by two call sites: mode 0 sums the main-axis sizes of prefetched grid
 * placeables, mode 1 places the header and the items of a wide navigation rail.
 */
class RailItemsMeasureLambda : Function1<Any?, Any?> {
    /**
     * Fixed by the constructor. invoke treats 0 as prefetch and any other value as placement.
     */
    @JvmField
    val mode: Int

    /**
     * In mode 0, the index handed to the result scope. In mode 1, the full height available for
     * placement.
     */
    @JvmField
    val indexOrHeight: Int

    /**
     * In mode 0, the list whose size sets how many calls complete a round. In mode 1, the
     * MeasureScope used as Density.
     */
    @JvmField
    val linesOrDensity: Any?

    @JvmField
    val ref: Serializable

    /**
     * In mode 0, the shared list of totals; when it is null, nothing is recorded or reported. In
     * mode 1, the item placeables; when it is null, only the header is placed.
     */
    @JvmField
    val items: MutableList<Any?>?

    @JvmField
    val callbackOrArrangement: Any?

    @JvmField
    val resultOrState: Any?

    constructor(
        height: Int,
        measureScope: MeasureScope,
        header: Ref.ObjectRef<*>,
        placeables: ArrayList<Any?>?,
        arrangement: Arrangement.Vertical,
        spacing: State<*>
    ) {
        mode = 1
        indexOrHeight = height
        linesOrDensity = measureScope
        ref = header
        items = placeables
        callbackOrArrangement = arrangement
        resultOrState = spacing
    }

    /**
     * This constructor also sets ref to the call counter, callbackOrArrangement to the result
     * callback and resultOrState to the grid's measure result, which supplies the orientation.
     */
    constructor(
        sizes: ArrayList<Any?>?,
        counter: Ref.IntRef,
        lines: List<*>,
        onResult: Function1<*, *>?,
        index: Int,
        measureResult: LazyGridMeasureResult
    ) {
        mode = 0
        items = sizes
        ref = counter
        linesOrDensity = lines
        callbackOrArrangement = onResult
        indexOrHeight = index
        resultOrState = measureResult
    }

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> {
                val counter = ref as Ref.IntRef
                val lines = linesOrDensity as List<*>
                val onResult = callbackOrArrangement as Function1<Any?, Any?>?
                val measureResult = resultOrState as LazyGridMeasureResult
                val scope = value as LazyLayoutPrefetchState.PrefetchResultScope
                val placeablesCount = scope.placeablesCount
                // For a vertical grid with placeables 40 and 60 high, total becomes 100.
                var total = 0
                for (i in 0 until placeablesCount) {
                    // Vertical grids take the low 32 bits of the packed size, horizontal ones the high 32 bits.
                    total += (if (measureResult.orientation == Orientation.Vertical) {
                        scope.getSize_YEO4UFw(i) and 0xffffffffL
                    } else {
                        scope.getSize_YEO4UFw(i) shr 32
                    }).toInt()
                }
                // Every call appends one total. onResult fires only on the call where counter
                // equals lines.size - 1; earlier calls just advance the counter.
                val sizes = items
                sizes?.add(total)
                // With three lines, the first two calls move the counter from 0 to 2 and the third
                // reports all three totals. The counter then stays at 2, so any further call
                // reports again.
                if (counter.element == lines.size - 1) {
                    if (onResult != null && sizes != null) {
                        onResult.invoke(LazyGridPrefetchResultScopeImpl(indexOrHeight, sizes))
                    }
                } else {
                    counter.element++
                }
                return Unit
            }
            else -> {
                val density: Density = linesOrDensity as MeasureScope
                val header = ref as Ref.ObjectRef<*>
                val arrangement = callbackOrArrangement as Arrangement.Vertical
                val spacing = resultOrState as State<*>
                val scope = value as Placeable.PlacementScope
                // available starts as the given height minus WideNavigationRailKt.c in pixels.
                val topPadding = density.roundToPx_0680j_4(WideNavigationRailKt.c)
                var available = indexOrHeight - topPadding
                val element = header.element
                val headerOffset: Int
                // A header of zero height is not placed and takes no room. Otherwise it sits at
                // the top-left, and headerOffset is its height plus WideNavigationRailKt.d in
                // pixels. For example, if the header is 56 high and d rounds to 8, headerOffset is
                // 64.
                if (element != null && (element as Placeable).height > 0) {
                    Placeable.PlacementScope.`placeRelative$default`(scope, header.element as Placeable, 0, 0, 0.0f, 4, null)
                    val height = (header.element as Placeable).height
                    headerOffset = density.roundToPx_0680j_4(WideNavigationRailKt.d) + height
                } else {
                    headerOffset = 0
                }
                val placeables = items
                if (placeables != null) {
                    // With Center, the items are arranged over the whole available height and
                    // placed without the header offset. Other arrangements lose the header's room
                    // and are shifted below it.
                    if (arrangement != Arrangement.Center) {
                        available -= headerOffset
                    }
                    val heights = IntArray(placeables.size)
                    val size = placeables.size
                    for (i in 0 until size) {
                        heights[i] = (placeables[i] as Placeable).height
                        // Every item except the last has the spacing added to its slot. Three
                        // 48-pixel items with a spacing of 12 give slots of 60, 60 and 48.
                        if (i < placeables.size - 1) {
                            val itemHeight = heights[i]
                            heights[i] = density.roundToPx_0680j_4(
                                WideNavigationRailKt.`access$WideNavigationRailLayout$lambda$10`(spacing)
                            ) + itemHeight
                        }
                    }
                    val positions = IntArray(placeables.size)
                    with(arrangement) {
                        density.arrange(available, heights, positions)
                    }
                    val offset = if (arrangement == Arrangement.Center) 0 else headerOffset
                    val count = placeables.size
                    for (i in 0 until count) {
                        // Items are placed at x 0. With Top, the slots above start at 0, 60 and
                        // 120, so with an offset of 64 they land at 64, 124 and 184.
                        Placeable.PlacementScope.`placeRelative$default`(
                            scope, placeables[i] as Placeable, 0, positions[i] + offset, 0.0f, 4, null
                        )
                    }
                }
                return Unit
            }
        }
    }
}
