/*
 * Reads the system font scale to decide whether large text is on, maps font weight names and
 * numeric strings to Compose FontWeight, and coerces loosely typed token values to Float. Unknown
 * weights fall back to Normal and unparseable numbers fall back to 0 rather than throwing.
 */
@file:JvmName("TypographyKt")

package com.galsavik.figma.tokens.android.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight

/**
 * fontScale reflects the user's system text size setting and is 1.0 at the default; it only reads
 * a composition local, which fits ReadOnlyComposable.
 */
@Composable
@ReadOnlyComposable
private fun getSystemFontScale(): Float = LocalDensity.current.fontScale

// Large text is assumed from a system font scale of 150% upwards
@Composable
@ReadOnlyComposable
internal fun isLargeTextEnabled(): Boolean = getSystemFontScale() >= 1.5f

/**
 * Matching ignores case, so "Bold" and "BOLD" both give Bold, and spaced and joined spellings such
 * as "semi bold" and "semibold" both give SemiBold. Numeric strings follow the 100 to 900 weight
 * scale, and anything else, such as "heavy", gives Normal.
 */
internal fun stringToFontWeight(weight: String): FontWeight =
    when (weight.lowercase()) {
        "medium" -> FontWeight.Medium
        "normal" -> FontWeight.Normal
        "semi bold" -> FontWeight.SemiBold
        "extrabold" -> FontWeight.ExtraBold
        "extra light" -> FontWeight.ExtraLight
        "100" -> FontWeight.Thin
        "200" -> FontWeight.ExtraLight
        "300" -> FontWeight.Light
        "400" -> FontWeight.Normal
        "500" -> FontWeight.Medium
        "600" -> FontWeight.SemiBold
        "700" -> FontWeight.Bold
        "800" -> FontWeight.ExtraBold
        "900" -> FontWeight.Black
        "bold" -> FontWeight.Bold
        "thin" -> FontWeight.Thin
        "black" -> FontWeight.Black
        "light" -> FontWeight.Light
        "extra bold" -> FontWeight.ExtraBold
        "extralight" -> FontWeight.ExtraLight
        "regular" -> FontWeight.Normal
        "semibold" -> FontWeight.SemiBold
        else -> FontWeight.Normal
    }

// Unparseable or unsupported values fall back to 0
private fun toFloatValue(value: Any?): Float =
    when (value) {
        is Float -> value
        is Double -> value.toFloat()
        is Int -> value.toFloat()
        is Number -> value.toFloat()
        is String -> value.toFloatOrNull() ?: 0.0f
        else -> 0.0f
    }
