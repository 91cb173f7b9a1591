/*
 * Turns a FontFamily token into a Compose font family: only the Android brand token gets bundled
 * font files, and every other token falls back to the platform default family.
 */
@file:JvmName("FontFamilyKt")

package com.galsavik.figma.tokens.android.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontFamily as ComposeFontFamily

@Composable
@ReadOnlyComposable
fun FontFamily.toFontFamily(): ComposeFontFamily {
    return when (this) {
        // Only the Normal and Bold weights are backed by font files here; other requested weights
        // resolve against these two.
        FontFamily.AndroidBrand -> ComposeFontFamily(
            Font(
                R.font.speedeeapp_regular,
                FontWeight.Normal
            ),
            Font(
                R.font.speedeeapp_bold,
                FontWeight.Bold
            )
        )
        FontFamily.AndroidSystem -> ComposeFontFamily.Default
        else -> ComposeFontFamily.Default
    }
}
