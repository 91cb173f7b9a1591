/*
 * Draw callback for a scale bar: a horizontal line from a ninth of the width to the right edge at
 * mid-height, plus a vertical tick at its left end spanning the middle third of the height. The
 * callback takes its colors as Longs, and each one is reinterpreted as the packed ULong that
 * Compose's Color holds.
 */
package com

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws each line twice: a wider stroke in primaryColor, then a thinner one in secondaryColor on top.
class ScaleBarDrawer(
    private val primaryColor: Long,
    private val secondaryColor: Long,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // For a 90 by 60 area, startX is 10, endX is 90 and startY is 30, so the tick runs from y
        // 20 to y 40.
        val startX = scope.size.width / 9
        val endX = scope.size.width
        val startY = scope.size.height / 2

        // A 7 px stroke under the 4 px one leaves a 1.5 px border of primaryColor on each side of
        // the top lines.
        val primaryStrokeWidth = 3f + 4f
        val secondaryStrokeWidth = 4f

        scope.drawLine(
            color = Color(primaryColor.toULong()),
            start = Offset(startX, startY),
            end = Offset(endX, startY),
            strokeWidth = primaryStrokeWidth,
            cap = StrokeCap.Round,
        )
        // The tick is drawn as two halves that meet at startY, the upper one here and the lower
        // one next.
        scope.drawLine(
            color = Color(primaryColor.toULong()),
            start = Offset(startX, scope.size.height / 3),
            end = Offset(startX, startY),
            strokeWidth = primaryStrokeWidth,
            cap = StrokeCap.Round,
        )
        scope.drawLine(
            color = Color(primaryColor.toULong()),
            start = Offset(startX, startY),
            end = Offset(startX, scope.size.height * 2 / 3),
            strokeWidth = primaryStrokeWidth,
            cap = StrokeCap.Round,
        )
        // The secondary lines must come after all primary ones, or the wider strokes would cover
        // them.
        scope.drawLine(
            color = Color(secondaryColor.toULong()),
            start = Offset(startX, startY),
            end = Offset(endX, startY),
            strokeWidth = secondaryStrokeWidth,
            cap = StrokeCap.Round,
        )
        scope.drawLine(
            color = Color(secondaryColor.toULong()),
            start = Offset(startX, scope.size.height / 3),
            end = Offset(startX, startY),
            strokeWidth = secondaryStrokeWidth,
            cap = StrokeCap.Round,
        )
        scope.drawLine(
            color = Color(secondaryColor.toULong()),
            start = Offset(startX, startY),
            end = Offset(startX, scope.size.height * 2 / 3),
            strokeWidth = secondaryStrokeWidth,
            cap = StrokeCap.Round,
        )
    }
}
