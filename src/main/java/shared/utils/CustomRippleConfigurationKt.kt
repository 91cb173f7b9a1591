/*
 * Builds a Material 3 ripple configuration in the given colour, with one alpha value used for all
 * four ripple alpha states.
 */
package shared.utils

import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.material3.RippleConfiguration
import androidx.compose.ui.graphics.Color

fun getCustomRippleConfiguration(rippleColor: Color, alpha: Float = 1f): RippleConfiguration {
    return RippleConfiguration(
        color = rippleColor,
        rippleAlpha = RippleAlpha(alpha, alpha, alpha, alpha),
    )
}
