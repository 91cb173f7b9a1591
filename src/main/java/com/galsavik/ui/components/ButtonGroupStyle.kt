package com.galsavik.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.galsavik.figma.tokens.android.tokens.Dimensions

/**
 * The default spacing equals the sticky style's default paddings, all Dimensions.m.
 */
@Immutable
data class ButtonGroupStyle(
    val spacing: Dp = Dimensions.m
)
