package shared.utils.extensions

import android.content.res.Configuration
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp

/**
 *  Does the device is in landscape mode currently?
 *
 *  @return Boolean What a return indicates with whether the device is in landscape mode or not
 */
@Composable
fun isLandscape(): Boolean {
    val configuration = LocalConfiguration.current
    // Only ORIENTATION_LANDSCAPE counts; portrait, square and undefined orientations are treated
    // as not landscape.
    return configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}


/**
 * Sets maximum size constraints only in landscape mode.
 */
@Composable
fun Modifier.landscapeMaxSize(maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
    if (isLandscape()) {
        // Unspecified defaults leave that axis unconstrained, so callers may cap just one
        // dimension.
        sizeIn(
            maxWidth = maxWidth,
            maxHeight = maxHeight,
        )
    } else {
        // Outside landscape the receiver is returned unchanged, adding no constraints.
        this
    }

/**
 * Makes this behave according to [modifierBlock] in landscape mode.
 */
@Composable
fun Modifier.doInLandscape(modifierBlock: Modifier.() -> Modifier): Modifier =
    if (isLandscape()) modifierBlock() else this

/**
 * Makes this behave according to [modifierBlock] in portrait mode.
 */
@Composable
fun Modifier.doInPortrait(modifierBlock: Modifier.() -> Modifier): Modifier =
    if (!isLandscape()) modifierBlock() else this
