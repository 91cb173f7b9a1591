/*
 * Places the search bar's input field, supporting content and divider during a back swipe. It
 * derives a target offset from the swipe edge in swipeProgress and from the vertical drag against
 * anchorState, then scales that target by progressFraction. The final position moves from the
 * collapsed bounds toward the target by searchBarState.progress. The supporting content and the
 * divider are stacked below the input at the same x.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com

import androidx.compose.material3.SearchBarKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.internal.BackEventProgress
import androidx.compose.material3.internal.SwipeEdge
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.util.lerp
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sign

class SearchBarPlacementBlock(
    @JvmField val swipeProgress: MutableState<BackEventProgress.InProgress?>,
    @JvmField val progressFraction: Float,
    @JvmField val searchBarState: SearchBarState,
    @JvmField val inputPlaceable: Placeable,
    @JvmField val supportingPlaceable: Placeable,
    @JvmField val supportingOffsetY: Int,
    @JvmField val dividerPlaceable: Placeable,
    @JvmField val dividerOffsetY: Int,
    val constraints: Constraints,
    @JvmField val measureScope: MeasureScope,
    @JvmField val horizontalPadding: Int,
    @JvmField val anchorState: MutableState<BackEventProgress.InProgress?>,
    @JvmField val verticalPadding: Int,
    @JvmField val dragOffset: Int
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(it: Placeable.PlacementScope) {
        val value: BackEventProgress.InProgress? = swipeProgress.value
        // Example of a left-edge swipe: maxWidth 1000, SearchBarKt.i at 20 px and
        // horizontalPadding 16 give 964. That stays above a lower bound of 884 from a collapsed
        // right of 900. The upper clamp runs last, so a collapsed left of 100 yields 100.
        val expandedX: Int = if (value != null) {
            (if (value.swipeEdge == SwipeEdge.Left)
                constraints.maxWidth - measureScope.roundToPx(SearchBarKt.i) - horizontalPadding
            else
                measureScope.roundToPx(SearchBarKt.i))
                .coerceAtLeast(searchBarState.collapsedBounds.right - horizontalPadding)
                .coerceAtMost(searchBarState.collapsedBounds.left)
        } else {
            0
        }
        val x: Int = lerp(0, expandedX, progressFraction)
        val startValue: BackEventProgress.InProgress? = swipeProgress.value
        val expandedY: Int = if (startValue != null) {
            val anchorValue: BackEventProgress.InProgress? = anchorState.value
            // With an anchor, the shift is lerped up to the smaller of two values: half the padded
            // height minus SearchBarKt.i in pixels (kept at zero or more), and SearchBarKt.j in
            // pixels. It is then signed by the drag direction, offset by dragOffset and capped at
            // collapsedBounds.top.
            if (anchorValue != null) {
                // Vertical drag since the anchor, scaled to the available height.
                val deltaY: Float = startValue.touchY - anchorValue.touchY
                // Example: touchY values of 500 now and 620 at the anchor give deltaY -120. With
                // maxHeight 1200 the fraction is 0.1, and a cap of 100 lerps to 10, which becomes
                // -10 before dragOffset is added.
                val dragFraction: Float = abs(deltaY) / constraints.maxHeight
                (lerp(
                    0,
                    min(
                        ((constraints.maxHeight - verticalPadding) / 2 - measureScope.roundToPx(SearchBarKt.i)).coerceAtLeast(0),
                        measureScope.roundToPx(SearchBarKt.j)
                    ),
                    dragFraction
                ) * sign(deltaY).toInt() + dragOffset).coerceAtMost(searchBarState.collapsedBounds.top)
            } else {
                0
            }
        } else {
            0
        }
        val y: Int = lerp(0, expandedY, progressFraction)
        // At progress 0 the collapsed left edge is kept, and at 1 the position reaches x. For
        // example, a left of 40, x of 0 and progress 0.5 give 20.
        val placeX: Int = lerp(searchBarState.collapsedBounds.left, x, searchBarState.progress)
        val placeY: Int = lerp(searchBarState.collapsedBounds.top, y, searchBarState.progress)
        with(it) {
            inputPlaceable.place(placeX, placeY)
            val supportingY: Int = placeY + supportingOffsetY
            supportingPlaceable.place(placeX, supportingY)
            // The divider sits dividerOffsetY below the bottom of the supporting content, not
            // below the input.
            val dividerY: Int = supportingPlaceable.height + supportingY + dividerOffsetY
            val layerBlock = SearchBarLayerBlock(searchBarState, 1)
            dividerPlaceable.placeWithLayer(placeX, dividerY, layerBlock = layerBlock)
        }
    }
}
