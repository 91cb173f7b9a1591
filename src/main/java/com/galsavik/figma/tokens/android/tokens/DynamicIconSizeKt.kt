package com.galsavik.figma.tokens.android.tokens

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Unscaled icon size in dp.
 */
public val DynamicIconSize.dp: Dp get() = this.value.dp

/**
 * Icon size in dp, scaled by the font scale unless [unscaled] is set.
 */
@Composable
public fun DynamicIconSize.toDp(unscaled: Boolean = false): Dp {
    // The font scale multiplies the enum value. For example, Value100ZoomValue24 at fontScale 1.3
    // gives 31.2 dp, while unscaled keeps 24 dp.
    val multiplier = if (unscaled) 1f else getIconSizeMultiplier()
    return (this.value * multiplier).dp
}

/** Scales icons with the system font scale. */
@Composable
internal fun getIconSizeMultiplier(): Float {
    return getSystemFontScale()
}

@Composable
private fun getSystemFontScale(): Float {
    // Reading LocalDensity ties the result to the current composition's density.
    return LocalDensity.current.fontScale
}
