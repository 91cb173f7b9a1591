/*
 * Draws a range slider's track: the full line between the insets in activeColor, then the selected
 * segment between fractionStart and fractionEnd in trackColor on top, then tick marks as round
 * points colored by whether they fall inside the selection.
 */
package com

import androidx.compose.material.SliderKt
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class SliderRangeDrawLambda(val inset: Float,
                            val activeColor: State<Color>,
                            val strokeWidth: Float,
                            val fractionEnd: Float,
                            val fractionStart: Float,
                            val trackColor: State<Color>,
                            val tickFractions: List<Float>,
                            val outOfRangeTickColor: State<Color>,
                            val inRangeTickColor: State<Color>) : (DrawScope) -> Unit {
    override operator fun invoke(drawScope: DrawScope) {
        val sliderDimension = SliderKt.a
        val isRtl = drawScope.layoutDirection === LayoutDirection.Rtl
        val sliderStart = Offset(inset, drawScope.center.y)
        val sliderEnd = Offset(drawScope.size.width - inset, drawScope.center.y)
        // In right-to-left layouts the value start is the right end, so fractions count from the
        // right; the width computed below becomes negative, which mirrors every position.
        val sliderValueStart = if (isRtl) sliderEnd else sliderStart
        val sliderValueEnd = if (isRtl) sliderStart else sliderEnd
        drawScope.drawLine(activeColor.value, sliderValueStart, sliderValueEnd, strokeWidth, StrokeCap.Round)
        val sliderValueWidth = sliderValueEnd.x - sliderValueStart.x
        // Example: width 200 and inset 10 in left-to-right give start 10 and width 180, so
        // fractionStart 0.25 lands at 55 and fractionEnd 0.75 at 145; in right-to-left the start
        // is 190 and the width is -180, so fractionStart 0.25 lands at 145.
        val rangeEnd = Offset(sliderValueWidth * fractionEnd + sliderValueStart.x, drawScope.center.y)
        val rangeStart = Offset(sliderValueWidth * fractionStart + sliderValueStart.x, drawScope.center.y)
        drawScope.drawLine(trackColor.value, rangeStart, rangeEnd, strokeWidth, StrokeCap.Round)
        // Ticks outside [fractionStart, fractionEnd] are grouped under true.
        val tickGroups = tickFractions.groupBy { it > fractionEnd || it < fractionStart }
        // groupBy keeps the order in which each group first appears, so whichever group holds the
        // first tick is drawn first; a tick exactly on an edge counts as in range, and an empty
        // list draws nothing.
        for ((outOfRange, fractions) in tickGroups) {
            val points = ArrayList<Offset>(fractions.size)
            for (index in 0 until fractions.size) {
                val x = lerp(sliderValueStart, sliderValueEnd, fractions[index]).x
                points.add(Offset(x, drawScope.center.y))
            }
            drawScope.drawPoints(points, PointMode.Points,
                    (if (outOfRange) outOfRangeTickColor else inRangeTickColor).value, strokeWidth, StrokeCap.Round)
        }
    }
}
