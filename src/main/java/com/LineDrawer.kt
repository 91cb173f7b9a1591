/*
 * Draws one straight line across the DrawScope, vertical when mode is 0 and horizontal for any
 * other mode, with widthPt taken as dp for the stroke width.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class LineDrawer(
    private val mode: Int,
    private val color: Long,
    private val widthPt: Float,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {

        // The line is inset by half its stroke so the whole stroke stays inside the bounds. For
        // example, a 2 dp width at density 2 gives 4 px, which puts a vertical line at x = 2.
        val(startX, startY) = when(mode){
            0 -> Pair(drawScope.run { Dp(widthPt).toPx() }.div(2f), 0f)
            else -> Pair(0f, drawScope.run { Dp(widthPt).toPx() }.div(2f))
        }

        val(endX, endY) = when(mode){
            0 -> Pair(startX, drawScope.size.height)
            else -> Pair(drawScope.size.width, startY)
        }

        val start = Offset(startX, startY)
        val end = Offset(endX, endY)
        val strokeWidth = drawScope.run { Dp(widthPt).toPx() }

        drawScope.drawLine(
            color = Color(color.toULong()),
            start = start,
            end = end,
            strokeWidth = strokeWidth
        )
    }
}
