/*
 * Resolves each SemanticColors role to an ARGB color for light or dark theme. invoke is the
 * composable entry point: it uses the system dark-theme setting unless a flag is passed, and wraps
 * the int from toColor in a Compose Color. toColor is a plain function, so code outside
 * composition can call it with an explicit flag. Each call parses the hex literal again through
 * parseHexColor. The strings match Palette entries but are not linked to them.
 */
@file:JvmName("SemanticColorsKt")

package com.telnevel.figma.tokens.android.tokens

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** Theme-aware color for [SemanticColors]. Auto-detects light/dark via [isSystemInDarkTheme]. */
@Composable
@ReadOnlyComposable
operator fun SemanticColors.invoke(isDark: Boolean = isSystemInDarkTheme()): Color =
    Color(toColor(isDark))

/** ARGB color int for [SemanticColors] in the given theme. */
fun SemanticColors.toColor(isDark: Boolean): Int =
    when (this) {
        // The when is an expression over the enum with no else branch, so adding a SemanticColors
        // entry fails to compile until it gets a branch here.
        SemanticColors.accent ->
            if (isDark) parseHexColor("#292929") else parseHexColor("#FFFFFF")
        SemanticColors.accentAccessible ->
            if (isDark) parseHexColor("#FFBC0D") else parseHexColor("#C08B00")
        SemanticColors.accent1 ->
            if (isDark) parseHexColor("#FF8FC3") else parseHexColor("#9A0A4D")
        SemanticColors.accent2 ->
            if (isDark) parseHexColor("#FFF9F5") else parseHexColor("#BE5100")
        // accent3 ignores isDark and returns the same orange in both themes, as do BgBrand,
        // StrokeBrand, colorOnBrand, primaryDisabled and primaryPressed below.
        SemanticColors.accent3 ->
            parseHexColor("#EF8849")
        SemanticColors.active ->
            if (isDark) parseHexColor("#FFFFFF") else parseHexColor("#292929")
        SemanticColors.BgBrand ->
            parseHexColor("#FFBC0D")
        SemanticColors.StrokeBrand ->
            parseHexColor("#FFBC0D")
        SemanticColors.colorOnBrand ->
            parseHexColor("#292929")
        SemanticColors.divider ->
            if (isDark) parseHexColor("#6F6F6F") else parseHexColor("#D6D6D6")
        // Dark theme uses the red at alpha 0x4D, about 30 percent, so the error background is
        // translucent over whatever lies beneath it. Light theme uses an opaque pale tint.
        // BgSuccess and BgWarning follow the same split.
        SemanticColors.BgError ->
            if (isDark) parseHexColor("#FD686D4D") else parseHexColor("#FDF2F2")
        SemanticColors.FgError ->
            if (isDark) parseHexColor("#FDF2F2") else parseHexColor("#DB0007")
        SemanticColors.StrokeError ->
            if (isDark) parseHexColor("#FD686D") else parseHexColor("#DB0007")
        SemanticColors.BgInverted ->
            if (isDark) parseHexColor("#FFFFFF") else parseHexColor("#292929")
        SemanticColors.FgInverted ->
            if (isDark) parseHexColor("#292929") else parseHexColor("#FFFFFF")
        SemanticColors.link ->
            if (isDark) parseHexColor("#4DBBFF") else parseHexColor("#006BAE")
        SemanticColors.BgPrimary ->
            if (isDark) parseHexColor("#292929") else parseHexColor("#F9F9F9")
        SemanticColors.FgPrimary ->
            if (isDark) parseHexColor("#FFFFFF") else parseHexColor("#292929")
        // Both themes use alpha 0x33, which is 51 of 255 or about 20 percent, over white in dark
        // theme and #292929 in light theme.
        SemanticColors.StrokePrimary ->
            if (isDark) parseHexColor("#FFFFFF33") else parseHexColor("#29292933")
        SemanticColors.primaryDisabled ->
            parseHexColor("#FBE4A7")
        SemanticColors.primaryPressed ->
            parseHexColor("#C08B00")
        SemanticColors.quaternary ->
            if (isDark) parseHexColor("#6F6F6F") else parseHexColor("#D6D6D6")
        SemanticColors.BgSecondary ->
            if (isDark) parseHexColor("#1B1B1B") else parseHexColor("#FFFFFF")
        SemanticColors.FgSecondary ->
            if (isDark) parseHexColor("#D6D6D6") else parseHexColor("#6F6F6F")
        // Unlike FgSecondary, the dark stroke is the lighter #F3F3F3 rather than #D6D6D6, while
        // the light values match at #6F6F6F.
        SemanticColors.StrokeSecondary ->
            if (isDark) parseHexColor("#F3F3F3") else parseHexColor("#6F6F6F")
        SemanticColors.secondaryPressed ->
            if (isDark) parseHexColor("#6F6F6F") else parseHexColor("#D6D6D6")
        SemanticColors.BgSuccess ->
            if (isDark) parseHexColor("#54B0774D") else parseHexColor("#F4F7F5")
        SemanticColors.FgSuccess ->
            if (isDark) parseHexColor("#54B077") else parseHexColor("#264F36")
        SemanticColors.StrokeSuccess ->
            if (isDark) parseHexColor("#54B077") else parseHexColor("#264F36")
        SemanticColors.BgTertiary ->
            if (isDark) parseHexColor("#3D3D3D") else parseHexColor("#F3F3F3")
        SemanticColors.FgTertiary ->
            if (isDark) parseHexColor("#959595") else parseHexColor("#ADADAD")
        SemanticColors.StrokeTertiary ->
            if (isDark) parseHexColor("#6F6F6F") else parseHexColor("#D6D6D6")
        SemanticColors.BgWarning ->
            if (isDark) parseHexColor("#EF88494D") else parseHexColor("#FFF9F5")
        SemanticColors.StrokeWarning ->
            if (isDark) parseHexColor("#EF8849") else parseHexColor("#BE5100")
    }
