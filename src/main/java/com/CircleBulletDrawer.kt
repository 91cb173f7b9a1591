/*
 * Draws a circular bullet next to a paragraph, either filled or as an outline. It is centred
 * vertically between the paragraph's top and the bottom of its start line, and horizontally at
 * offsetX from the paragraph's x.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

import com.sylavio.compose.text.ParagraphContentDrawer
import com.sylavio.compose.text.ParagraphLayoutInfo

class CircleBulletDrawer(
    val offsetX: Float,
    val strokeWidth: Float,
    val color: Color,
) : ParagraphContentDrawer {
    override fun onDraw(
        drawScope: DrawScope,
        layoutInfo: ParagraphLayoutInfo,
    ) {
        val lineBottom = layoutInfo.result.getLineBottom(layoutInfo.startLine)
        val width = strokeWidth
        // A NaN strokeWidth means a filled circle of radius offsetX. Otherwise the radius shrinks
        // by half the stroke, because a stroke is centred on its path, so the outer edge lands at
        // offsetX. For example, offsetX 6 and strokeWidth 2 give radius 5, with the stroke
        // spanning 4 to 6.
        val pair: Pair<Float, DrawStyle> =
            if (width.isNaN()) {
                offsetX to Fill
            } else {
                (offsetX - width / 2.0f) to Stroke(width = strokeWidth)
            }

        val radius = pair.component1()
        val style = pair.component2()
        // Color.Unspecified falls back to the text colour of the laid-out paragraph's style.
        val drawColor: Color =
            if (color == Color.Unspecified) {
                layoutInfo.result.layoutInput.style.color
            } else {
                color
            }

        val x: Float = layoutInfo.x

        // The centre's x is offsetX multiplied by dirSign, plus x: x 20, dirSign -1 and offsetX 6
        // give 14. The centre's y is the midpoint of top and the start line's bottom.
        drawScope.drawCircle(
            color = drawColor,
            radius = radius,
            center = Offset(layoutInfo.dirSign * offsetX + x, (layoutInfo.top + lineBottom) / 2.0f),
            style = style,
        )
    }
}
