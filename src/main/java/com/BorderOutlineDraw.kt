/*
 * Draws a border along a generic outline in one of two ways. The width is read from borderLogic1
 * and clamped at zero. When twice that width exceeds borderSize1, the whole outline path is filled
 * with the brush. Otherwise OutlineClipDrawer paints into a fresh offscreen layer sized
 * paintLayerSize, and that layer is drawn at the rect's top-left corner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.border.BorderLogic
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.CompositingStrategy
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.unit.IntSize
import kotlin.ranges.coerceAtLeast

class BorderOutlineDraw(
    private val borderLogic1: BorderLogic,
    private val borderSize1: Float,
    private val outline1: Outline.Generic,
    private val brush: Brush,
    private val offscreenLayerFactory: () -> GraphicsLayer,
    private val rect: Rect,
    private val paintLayerSize: IntSize,
    private val clipPath: Path
) : (DrawScope) -> Unit {
    override fun invoke(it: DrawScope) {
        // A null b fails the !! check and throws, and a negative width becomes 0.
        val width = (borderLogic1.b!!.invoke() as Number).toFloat().coerceAtLeast(0f)

        // With borderSize1 = 10, a width of 6 gives 12 > 10 and fills the path, while a width of 4
        // gives 8 and takes the layer branch.
        if (2 * width > borderSize1) {
            it.drawPath(outline1.path, brush = brush)
        } else {
            val offscreenLayer = offscreenLayerFactory()
            // Offscreen makes the layer render into its own buffer before it is composited onto
            // the canvas.
            offscreenLayer.compositingStrategy = CompositingStrategy.Offscreen
            val left = rect.left
            val top = rect.top
            // The translate is undone in finally, so the canvas transform is restored even if
            // recording or drawing the layer throws.
            it.drawContext.transform.translate(left, top)
            try {
                it.record(offscreenLayer, paintLayerSize) {
                    OutlineClipDrawer(rect, outline1, brush, width, clipPath).invoke(this)
                }
                it.drawLayer(offscreenLayer)
            } finally {
                it.drawContext.transform.translate(left = -left, top = -top)
            }
        }
    }
}
