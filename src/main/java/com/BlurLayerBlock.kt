/*
 * Sets up a graphics layer for blur. Both Dp radii are turned into pixels with the layer's
 * density, and a BlurEffect with the given edge mode is installed only when both radii are
 * positive. The shape and clip flag are then applied.
 */
package com

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.unit.Dp

class BlurLayerBlock(
    private val blurRadiusX: Dp,
    private val blurRadiusY: Dp,
    private val edgeMode: TileMode,
    private val shape: Shape?,
    private val clip: Boolean,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layerScope: GraphicsLayerScope) {
        val radiusXPx = with(layerScope) { blurRadiusX.toPx() }
        val radiusYPx = with(layerScope) { blurRadiusY.toPx() }
        // If either radius is zero, for example 8.dp by 0.dp, the effect is null and nothing is
        // blurred on either axis.
        layerScope.renderEffect = if (radiusXPx > 0f && radiusYPx > 0f) {
            BlurEffect(
                radiusX = radiusXPx,
                radiusY = radiusYPx,
                edgeTreatment = edgeMode
            )
        } else {
            null
        }
        // A null shape falls back to a rectangle.
        layerScope.shape = shape ?: RectangleShape
        layerScope.clip = clip
    }
}
