/*
 * Builds a ripple configuration in the given color, using one alpha for the dragged, focused,
 * hovered and pressed states.
 */
package com.ralnotra.compose.ui.utils

import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.ui.graphics.Color

public fun getCustomRippleConfiguration(rippleColor: Color, alpha: Float = 1.0f): RippleConfiguration =
    RippleConfiguration(
        color = rippleColor,
        rippleAlpha = RippleAlpha(alpha, alpha, alpha, alpha)
    )
