/*
 * Draws a progress bar inside a BoxWithConstraints: a rounded track filling the box, with a
 * gradient image on top whose width is the available width divided by divisor and times
 * multiplier. The image is clipped to the track's shape, optionally tinted, and carries semantics
 * built from the progress index and label range.
 */
package com

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import quavaza.platform_compose.R

class LinearProgressBarContent(
    val divisor: Int,
    val multiplier: Int,
    val backgroundColor: Color,
    val tintColor: Color?,
    val progressIndex: Int,
    val label: String,
    val labelStart: Int,
    val labelEnd: Int
) {
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        // For example 300.dp wide with divisor 10 and multiplier 4 gives 30.dp * 4 = 120.dp.
        val progressBarRatio = (scope.maxWidth / this.divisor) * this.multiplier
        val shape = RoundedCornerShape(52.dp)
        // The track comes first so the image, emitted later in the same box, draws on top of it.
        Box(Modifier.fillMaxSize().background(this.backgroundColor, shape))
        val painter = painterResource(R.drawable.mym_gradient_right)
        val scale = ContentScale.FillBounds
        // A null tint leaves the drawable's own colours unchanged.
        val colorFilter = tintColor?.let { ColorFilter.tint(it) }
        val modifier = Modifier.width(progressBarRatio).fillMaxHeight().clip(shape)
        val progressIndex = this.progressIndex
        val label = this.label
        val labelStart = this.labelStart
        val labelEnd = this.labelEnd
        // Keyed on the four values, the setter is rebuilt only when one of them changes, which
        // keeps the semantics modifier stable across recompositions.
        val semanticsSetter = remember(progressIndex, label, labelStart, labelEnd) {
            ProgressSemanticsSetter(progressIndex, label, labelStart, labelEnd)
        }
        // The content description is null; the semantics setter supplies the accessibility
        // information instead.
        Image(
            painter,
            null,
            modifier.semantics(mergeDescendants = false, properties = semanticsSetter),
            contentScale = scale,
            colorFilter = colorFilter
        )
    }
}
