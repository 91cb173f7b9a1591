package com.ralnotra.compose.ui.figmacomponents

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.LinearProgressBarContent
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
    // The tag is idPath, a slash, then this composable's simplified name; the name part is empty
    // when enclosingMethod is null.
    val componentTag = PathJoiner.join(idPath, "/", composableName)
    BoxWithConstraints(modifier = modifier.testTag(componentTag)) {
            // The range is shifted to start at zero: min 20, max 120 and progress 70 become max
            // 100 and progress 50. The unshifted values go in realProgress, min and realMax.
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
