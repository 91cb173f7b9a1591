/*
 * Resolves color tokens to packed ARGB ints and Compose Colors. toColor(isDark) builds a
 * "namespace.rawValue" key, matches it against a fixed table of hex literals and turns the chosen
 * literal into an Int with parseHexColor. The composable toColor() and the color property take the
 * dark flag from LocalDarkTheme, use isSystemInDarkTheme() when that local is null, and wrap the
 * Int in Color.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/**
 * CompositionLocal exposing the current dark-mode flag; null falls back
 * to the system setting.
 */
public val LocalDarkTheme: ProvidableCompositionLocal<Boolean?> = staticCompositionLocalOf { null }

/**
 * Maps color token names to their literal hex values.
 * Tokens with a dark variant pick it by [isDark]; unknown tokens yield 0.
 */
public fun ColorToken.toColor(isDark: Boolean): Int {
    // The key must match a table string exactly, case included. Entries with no if-branch give the
    // same color in both modes. Eight-digit literals end in alpha, so "#FFFFFF00" is white with
    // alpha 0, which makes Border.Common.darkModeOnly invisible in light mode. An unmatched key
    // returns 0, which Color(0) reads as fully transparent black.
    return when ("$namespace.$rawValue") {
        "Fill.Button.primaryPressed" -> parseHexColor("#D69B00")
        "Fill.Button.destructivePressed" -> parseHexColor("#870004")
        "Fill.Badge.gray" -> if (isDark) parseHexColor("#D6D6D6") else parseHexColor("#3D3D3D")
        "Fill.Button.destructivePressed1" -> if (isDark) parseHexColor("#DB000733") else parseHexColor("#FDF2F2")
        "Fill.ProgressBar.topLayer" -> if (isDark) parseHexColor("#148CD7") else parseHexColor("#006BAE")
        "Text.Common.error" -> if (isDark) parseHexColor("#FD686D") else parseHexColor("#AF0006")
        "Border.Switch.mediumEmphasis" -> if (isDark) parseHexColor("#909090") else parseHexColor("#7C7C7C")
        "Fill.Button.secondaryPressed" -> if (isDark) parseHexColor("#4D4D4D") else parseHexColor("#EAEAEA")
        "Fill.Button.primary" -> parseHexColor("#FFBC0D")
        "Fill.Gradient.loyalty1" -> parseHexColor("#920063")
        "Fill.Gradient.loyalty2" -> parseHexColor("#CF0007")
        "Fill.Badge.brandGold" -> parseHexColor("#FFBC0D")
        "Border.Common.darkModeOnly" -> if (isDark) parseHexColor("#7C7C7C") else parseHexColor("#FFFFFF00")
        "Text.Common.highEmphasis" -> if (isDark) parseHexColor("#FFFFFF") else parseHexColor("#292929")
        "Fill.Badge.green" -> parseHexColor("#264F36")
        "Fill.Constant.light" -> parseHexColor("#FFFFFF")
        "Text.Constant.light" -> parseHexColor("#FFFFFF")
        "Fill.Surface.topLayer" -> if (isDark) parseHexColor("#3D3D3D") else parseHexColor("#FFFFFF")
        "Fill.Switch.inverse" -> if (isDark) parseHexColor("#292929") else parseHexColor("#FFFFFF")
        "Fill.Switch.highEmphasis" -> if (isDark) parseHexColor("#F1F1F1") else parseHexColor("#292929")
        "Fill.ProgressBar.bottomLayer" -> if (isDark) parseHexColor("#F1F1F1") else parseHexColor("#EAEAEA")
        "Shadow.defaultValue" -> if (isDark) parseHexColor("#29292966") else parseHexColor("#29292926")
        "Text.Common.disabled" -> if (isDark) parseHexColor("#D6D6D6") else parseHexColor("#606060")
        "Fill.Input.error" -> if (isDark) parseHexColor("#5F0003") else parseHexColor("#FDF2F2")
        "Text.Constant.dark" -> parseHexColor("#292929")
        "Fill.Input.disabled" -> if (isDark) parseHexColor("#292929") else parseHexColor("#F1F1F1")
        "Fill.Surface.mainLayer" -> if (isDark) parseHexColor("#3D3D3D") else parseHexColor("#FFFFFF")
        "Fill.Constant.underlay" -> if (isDark) parseHexColor("#292929D9") else parseHexColor("#292929B2")
        "Text.Common.warning" -> if (isDark) parseHexColor("#FFB370") else parseHexColor("#BF5000")
        "Fill.Input.defaultValue" -> if (isDark) parseHexColor("#3D3D3D") else parseHexColor("#FFFFFF")
        "Border.Input.error" -> if (isDark) parseHexColor("#F15055") else parseHexColor("#FF9497")
        "Fill.Constant.dark" -> parseHexColor("#292929")
        "Text.Inverse.mediumEmphasis" -> if (isDark) parseHexColor("#ADADAD") else parseHexColor("#D6D6D6")
        "Fill.Surface.bottomLayer" -> if (isDark) parseHexColor("#1B1B1B") else parseHexColor("#F1F1F1")
        "Fill.Switch.mediumEmphasis" -> if (isDark) parseHexColor("#909090") else parseHexColor("#7C7C7C")
        "Text.Common.europeanGreen" -> if (isDark) parseHexColor("#54B077") else parseHexColor("#264F36")
        "Text.Common.mediumEmphasis" -> if (isDark) parseHexColor("#D6D6D6") else parseHexColor("#606060")
        "Fill.ButtonGroup.underlay" -> if (isDark) parseHexColor("#292929CC") else parseHexColor("#FFFFFFCC")
        "Text.Common.success" -> if (isDark) parseHexColor("#81C49B") else parseHexColor("#396C4D")
        "Fill.Button.secondary" -> if (isDark) parseHexColor("#606060") else parseHexColor("#F1F1F1")
        "Fill.Button.destructive" -> parseHexColor("#AF0006")
        "Fill.Button.defaultPressed" -> if (isDark) parseHexColor("#006BAE4D") else parseHexColor("#EAF7FF")
        "Fill.TabBar.defaultValue" -> if (isDark) parseHexColor("#505050B2") else parseHexColor("#FFFFFFE5")
        "Border.Common.selected" -> if (isDark) parseHexColor("#FFFFFF") else parseHexColor("#292929")
        "Fill.Constant.brandGold" -> parseHexColor("#FFBC0D")
        "Fill.Button.disabled" -> if (isDark) parseHexColor("#7C7C7C") else parseHexColor("#D6D6D6")
        "Border.Button.secondary" -> if (isDark) parseHexColor("#7C7C7C") else parseHexColor("#D6D6D6")
        "Text.Link.defaultValue" -> if (isDark) parseHexColor("#7BCCFF") else parseHexColor("#006BAE")
        "Fill.Surface.interactiveLayer" -> if (isDark) parseHexColor("#292929") else parseHexColor("#F5F5F5")
        "Text.Inverse.highEmphasis" -> if (isDark) parseHexColor("#292929") else parseHexColor("#FFFFFF")
        "Border.Common.defaultValue" -> if (isDark) parseHexColor("#F1F1F1") else parseHexColor("#606060")
        "Fill.Snackbar.defaultValue" -> if (isDark) parseHexColor("#006BAE") else parseHexColor("#103C82")
        "Fill.Switch.lowEmphasis" -> if (isDark) parseHexColor("#F1F1F1") else parseHexColor("#D6D6D6")
        else -> 0
    }
}

/**
 * Only reads composition locals and holds no state. A provided true or false from LocalDarkTheme
 * wins over the system setting. If no provider is set, the local's default of null sends the
 * choice to isSystemInDarkTheme().
 */
@Composable
@ReadOnlyComposable
public fun ColorToken.toColor(): Color {
    // Because this is a static local, changing the provided value recomposes the whole subtree
    // under the provider.
    val isDark = LocalDarkTheme.current
    // Color(Int) reads the Int as ARGB, so 0xFFFFBC0D becomes an opaque color.
    return Color(toColor(isDark ?: isSystemInDarkTheme()))
}

/** Color of this token for the current dark-mode setting. */
public val ColorToken.color: Color
    /**
     * The getter is composable, so this property can only be read during composition.
     */
    @Composable get() = toColor()

/**
 * Parses #RGB / #RGBA / #RRGGBB / #RRGGBBAA hex string to a 32-bit ARGB packed Int;
 * other lengths yield opaque black.
 */
public fun parseHexColor(hex: String): Int {
    // trim drops surrounding whitespace and removePrefix drops at most one leading "#", so "
    // #FFBC0D " and "FFBC0D" parse the same way.
    val clean = hex.trim().removePrefix("#")
    // The length selects the format. Lengths 3, 4, 6 and 8 are parsed; any other, including an
    // empty string, returns opaque black, 0xFF000000. A non-hex character at an accepted length
    // makes toInt(16) throw NumberFormatException instead of falling back to black.
    return when (clean.length) {
        // #RRGGBB: each pair is one byte and alpha is forced to 0xFF, so "#FFBC0D" gives r=0xFF,
        // g=0xBC, b=0x0D and the result 0xFFFFBC0D.
        6 -> {
            val r = clean.substring(0, 2).toInt(16)
            val g = clean.substring(2, 4).toInt(16)
            val b = clean.substring(4, 6).toInt(16)
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }

        // #RRGGBBAA: alpha is read last but packed into the top byte, so "#29292966" gives
        // 0x66292929. This is the reverse of the #AARRGGBB order that
        // android.graphics.Color.parseColor uses.
        8 -> {
            val r = clean.substring(0, 2).toInt(16)
            val g = clean.substring(2, 4).toInt(16)
            val b = clean.substring(4, 6).toInt(16)
            val a = clean.substring(6, 8).toInt(16)
            (a shl 24) or (r shl 16) or (g shl 8) or b
        }

        // #RGB: multiplying a digit by 0x11 repeats it, so "A" becomes 10×17 = 170 = 0xAA, and
        // "#F80" gives 0xFFFF8800.
        3 -> {
            val r = clean.substring(0, 1).toInt(16) * 0x11
            val g = clean.substring(1, 2).toInt(16) * 0x11
            val b = clean.substring(2, 3).toInt(16) * 0x11
            (0xFF shl 24) or (r shl 16) or (g shl 8) or b
        }

        // #RGBA: the same digit doubling as #RGB, with alpha in the last digit, so "#0008" gives
        // 0x88000000.
        4 -> {
            val r = clean.substring(0, 1).toInt(16) * 0x11
            val g = clean.substring(1, 2).toInt(16) * 0x11
            val b = clean.substring(2, 3).toInt(16) * 0x11
            val a = clean.substring(3, 4).toInt(16) * 0x11
            (a shl 24) or (r shl 16) or (g shl 8) or b
        }

        else -> Color.Black.toArgb()
    }
}
