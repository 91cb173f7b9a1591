/*
 * Placement lambda that places the measured content at the origin with zero z-index inside a
 * graphics layer. That layer is configured by a PullToRefreshLayerBlock built from the refresh
 * state, the refreshing flag, the threshold, the offset and the shape.
 */
package com

import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Placeable

class PullToRefreshPlacement(
    @JvmField val placeable: Placeable,
    @JvmField val refreshState: PullToRefreshState,
    @JvmField val refreshing: Boolean,
    @JvmField val thresholdPx: Float,
    @JvmField val offsetPx: Float,
    @JvmField val shape: Shape
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // Loads the PullToRefreshDefaults object; the value itself is not used.
        PullToRefreshDefaults
        with(placementScope) {
            // Placement stays fixed at (0, 0), so any shift of the content as the user pulls has
            // to come from the layer block's properties.
            placeable.placeWithLayer(
                0,
                0,
                0.0f,
                PullToRefreshLayerBlock(
                    refreshState,
                    refreshing,
                    thresholdPx,
                    offsetPx,
                    shape
                )
            )
        }
    }
}
