/*
 * Resolves each Gradientstops entry to a light or dark ARGB color. invoke reads the system theme
 * by default during composition and wraps the int from toColor in a Compose Color. toColor is a
 * plain function, so it can be called outside composition with an explicit flag.
 */
@file:JvmName("GradientstopsKt")

package com.telnevel.figma.tokens.android.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Theme-aware color for [Gradientstops]. Auto-detects light/dark via [isSystemInDarkTheme]. */
@Composable
@ReadOnlyComposable
operator fun Gradientstops.invoke(isDark: Boolean = isSystemInDarkTheme()): Color =
    Color(toColor(isDark))

/** ARGB color int for [Gradientstops] in the given theme. */
fun Gradientstops.toColor(isDark: Boolean): Int =
    when (this) {
        // Stop01 entries carry alpha 00, which is fully transparent, while the matching Stop02
        // entry has the same RGB at full opacity.
        Gradientstops.FadeprimarybgStop01 ->
            if (isDark) parseHexColor("#29292900") else parseHexColor("#F9F9F900")
        Gradientstops.FadesecondarybgStop01 ->
            if (isDark) parseHexColor("#1B1B1B00") else parseHexColor("#FFFFFF00")
        Gradientstops.FadeprimarybgStop02 ->
            if (isDark) parseHexColor("#292929") else parseHexColor("#F9F9F9")
        Gradientstops.FadesecondarybgStop02 ->
            if (isDark) parseHexColor("#1B1B1B") else parseHexColor("#FFFFFF")
    }
