/*
 * Draws the composable's content first and then a border over it in one of three ways. A filled
 * border paints the whole rounded rectangle. A corner radius below `threshold` paints the rounded
 * rectangle with the inner area clipped out. Otherwise it strokes a rounded rectangle at `offset`
 * and `size`. Every choice and value comes from the constructor, so a new instance is needed
 * whenever any of them changes.
 */
package com

import androidx.compose.foundation.shrink
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipRect

class BorderDrawer(
    private val filled: Boolean,
    private val brush: Brush,
    private val cornerRadius: CornerRadius,
    private val threshold: Float,
    private val inset: Float,
    private val offset: Offset,
    private val size: Size,
    private val stroke: Stroke,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        // Content is drawn before the border, so the border always paints on top of it.
        scope.drawContent()
        if (filled) {
            scope.drawRoundRect(brush = brush, cornerRadius = cornerRadius)
        } else if (cornerRadius.x < threshold) {
            // This is the right edge of the clip rectangle, not its width: for a 100 x 50 scope
            // with inset 4, the area from (4,4) to (96,46) is clipped out.
            val width = scope.size.width - inset
            val height = scope.size.height - inset
            // Clip out the inner area so only the border band gets filled.
            scope.clipRect(inset, inset, width, height, ClipOp.Difference) {
                drawRoundRect(brush = brush, cornerRadius = cornerRadius)
            }
        } else {
            // A larger corner radius is reduced by `threshold` for the stroked outline.
            val tmpRadius = cornerRadius.shrink(threshold)
            scope.drawRoundRect(
                brush = brush,
                topLeft = offset,
                size = size,
                cornerRadius = tmpRadius,
                style = stroke
            )
        }
    }
}
