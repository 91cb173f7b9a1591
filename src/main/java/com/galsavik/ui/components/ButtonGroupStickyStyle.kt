/*
 * Holds paddings and a background alpha, defaulting to Dimensions.m each and 0.8 respectively.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.Dimensions

@Immutable
data class ButtonGroupStickyStyle(
    val horizontalPadding: Dp = Dimensions.m,
    val verticalPadding: Dp = Dimensions.m,
    val backgroundAlpha: Float = 0.8f
)
