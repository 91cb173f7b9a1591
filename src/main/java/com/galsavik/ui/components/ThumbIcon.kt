/*
 * Holds the icons and tints a switch thumb shows per checked state; a null icon leaves that
 * state's thumb empty.
 */
package com.galsavik.ui.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

import com.ralnotra.gmao.design_assets.Assets

@Immutable
data class ThumbIcon(
    val checkedIcon: Assets.MonotoneIconsComponents?,
    val uncheckedIcon: Assets.MonotoneIconsComponents?,
    val checkedColor: Color,
    val uncheckedColor: Color,
)
