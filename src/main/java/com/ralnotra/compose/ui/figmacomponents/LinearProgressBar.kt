/*
 * Draws a horizontal progress bar that scales a value from min to max onto the width it is given.
 * The public composable tags its box with idPath joined to this composable's own method name, then
 * reads the box's maximum width. It shifts progress and max down by min so the range starts at
 * zero, and hands both the shifted and the original values to the private content composable. The
 * content draws a rounded track, and over it a tinted gradient image whose width is the progress
 * share. Accessibility semantics report the original, unshifted progress and range.
 */
package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.ralnotra.compose.ui.theme.backgroundTertiary
import quavaza.platform_compose.R
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.PathJoiner
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundQuaternary
import shared.utils.simplifyMethodName

@Composable
fun LinearProgressBar(
    idPath: String,
    modifier: Modifier,
    min: Int = 0,
    max: Int = 100,
    progress: Int,
    label: String? = null,
    foregroundColor: Color? = null,
    trackColor: Color? = null
) {
    // Name of this composable, taken from the method enclosing the anonymous object
    val composableName = object {}.javaClass.enclosingMethod?.name?.simplifyMethodName() ?: ""
    // The tag is idPath, a slash, then the simplified method name, so tests can find the bar under
    // its caller's path.
    val componentTag = PathJoiner.join(idPath, "/", composableName)
    BoxWithConstraints(modifier = modifier.testTag(componentTag)) {
            // Worked example: min 20, max 120, progress 70 gives max 100 and progress 50, so the
            // fill takes half the width, while realProgress stays 70 for semantics.
            LinearProgressBarContent(
                width = this.maxWidth,
                max = max - min,
                progress = progress - min,
                foregroundColor = foregroundColor
                    ?: Colors.foregroundQuaternary(),
                trackColor = trackColor,
                realProgress = progress,
                label = label,
                min = min,
                realMax = max
            )
    }
}

// A rounded track and a gradient fill whose width is progress/max of width; the semantics carry
// the unshifted progress and range, and the label.
@Composable
private fun LinearProgressBarContent(
    width: Dp,
    max: Int,
    progress: Int,
    foregroundColor: Color,
    trackColor: Color?,
    realProgress: Int,
    label: String?,
    min: Int,
    realMax: Int,
) {
    val shape = RoundedCornerShape(52.dp)
    // This track is drawn first, so the image that follows overlaps it inside the same box.
    Box(Modifier.fillMaxSize().background(trackColor ?: Colors.backgroundTertiary(), shape))
    // The width is width / max * progress; 200.dp with max 100 and progress 50 gives 100.dp. When
    // max is zero or less, the fill takes the whole width.
    Image(
        painter = painterResource(R.drawable.mym_gradient_right),
        contentDescription = null,
        modifier = Modifier
            .width(if (max > 0) width / max * progress else width)
            .fillMaxHeight()
            .clip(shape)
            .semantics {
                progressBarRangeInfo = ProgressBarRangeInfo(realProgress.toFloat(), min.toFloat()..realMax.toFloat())
                // A content description is set only when a label is given.
                label?.let { contentDescription = it }
            },
        contentScale = ContentScale.FillBounds,
        colorFilter = ColorFilter.tint(foregroundColor),
    )
}
