/*
 * Draws a horizontal progress track made of a full-width rounded bottom layer, a fill animated to
 * a percentage, and a small dot pinned near the right end. ProgressBar stacks the fill and the dot
 * inside one Box. The fill is drawn first, so the dot paints over it once the fill reaches it. The
 * caller supplies the description that accessibility services read.
 */
package com.galsavik.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import com.galsavik.figma.tokens.android.tokens.Dimensions
import com.galsavik.figma.tokens.android.tokens.GalsaVikColors
import com.galsavik.figma.tokens.android.tokens.Radius

/**
 * Takes progress as a whole-number percentage. ProgressBarFill clamps it, so out-of-range values
 * are allowed.
 */
@Composable
fun ProgressBar(
    progress: Int,
    contentDescription: String,
) {
    // The track is full width, xs tall and rounded with Radius.xl, and it clips both children to
    // that shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {
                this.contentDescription = contentDescription
            }
            .height(Dimensions.xs)
            .clip(RoundedCornerShape(Radius.xl))
            .background(color = GalsaVikColors.Fill.ProgressBar.bottomLayer),
    ) {
        // Drawn before the stop indicator, so the indicator appears on top.
        ProgressBarFill(progress)

        // Pins the dot at the vertical centre of the right end, inset by xxxs.
        Box(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(end = Dimensions.xxxs),
        ) {
            ProgressBarStopIndicator()
        }
    }
}

@Composable
fun ProgressBarFill(
    progress: Int,
) {
    // Maps the percentage to a width fraction: 42 gives 0.42, 150 gives 1.0 and -5 gives 0.0.
    // Changes animate with a spring whose damping ratio is below 1, so the bar swings around the
    // new value before settling.
    val progressFill by animateFloatAsState(
        targetValue = progress.coerceIn(0, 100) / 100f,
        animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f),
        label = "progressBarFill",
    )

    // Width follows the animated fraction of the track, and height fills the track.
    Box(
        modifier = Modifier
            .fillMaxWidth(progressFill)
            .fillMaxHeight()
            .clip(RoundedCornerShape(Radius.xl))
            .background(
                color = GalsaVikColors.Fill.ProgressBar.topLayer,
            ),
    )
}

@Composable
fun ProgressBarStopIndicator() {
    // A small xxs square in the fill's colour, rounded by Radius.xxl.
    Box(
        modifier = Modifier
            .size(Dimensions.xxs)
            .clip(RoundedCornerShape(Radius.xxl))
            .background(
                color = GalsaVikColors.Fill.ProgressBar.topLayer,
            ),
    )
}
