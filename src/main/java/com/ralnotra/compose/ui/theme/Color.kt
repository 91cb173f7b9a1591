/*
 * Turns design-token colors into Compose colors as extension functions on Colors, so callers write
 * Colors.foregroundPrimary() and get a Color. Each token accessor takes a ColorModeSelection that
 * defaults to AUTO. It turns that selection into a dark-theme flag through isSystemInDarkTheme and
 * passes the flag to the token's invoke. lightColors and darkColors build Material3 ColorSchemes
 * by calling these same accessors with a fixed LIGHT or DARK selection, so a token change reaches
 * both the direct callers and the Material roles. systemBarColor skips the tokens and picks
 * systemBlack or systemWhite from the same flag. All functions are ReadOnlyComposable, so they can
 * only be called from composable code and only read composition state.
 */
package com.ralnotra.compose.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.systemBlack
import com.ralnotra.compose.ui.figmaexport.systemWhite
import com.telnevel.figma.tokens.android.tokens.SemanticColors
import com.telnevel.figma.tokens.android.tokens.invoke

/**
 * Semantic color tokens resolved for the light or dark theme chosen by [ColorModeSelection].
 */

@Composable
@ReadOnlyComposable
fun Colors.systemBarColor(
    selection: ColorModeSelection = ColorModeSelection.AUTO,
): Color = if (isSystemInDarkTheme(selection)) Colors.systemBlack() else Colors.systemWhite()

/**
 * lightColors passes LIGHT and darkColors passes DARK, so each scheme gets its own mode's tokens.
 * The flag passed to invoke is the dark-theme result for the selection, so DARK still gives light
 * while allowDarkMode is off.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundPrimary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgPrimary.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies both secondary and secondaryContainer in the two schemes, so those Material roles
 * always share one color.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundSecondary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgSecondary.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies tertiary in both schemes; tertiaryContainer there is taken from foregroundSecondary
 * rather than from this token.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundTertiary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgTertiary.invoke(isSystemInDarkTheme(selection))

/**
 * Reads the token named accent, which is separate from the accent1, accent2 and accent3 tokens
 * behind the foreground accent accessors.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundAccent(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.accent.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies both error and errorContainer in the two schemes, paired with foregroundError for
 * onError and onErrorContainer.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundError(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgError.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves BgSuccess with the same selection-to-flag step as every other token accessor here.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundSuccess(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgSuccess.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves BgWarning; the matching border color comes from strokeWarning.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundWarning(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgWarning.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies surfaceTint in both schemes, so Material components that tint elevated surfaces use the
 * brand background.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundBrand(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgBrand.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves BgInverted for the mode picked by the selection; the matching text color comes from
 * foregroundInverted.
 */
@Composable
@ReadOnlyComposable
fun Colors.backgroundInverted(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.BgInverted.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies primary, onBackground and onPrimaryContainer in both schemes, so those three roles
 * always share one color. For example, darkColors passes DARK here and gets FgPrimary for whatever
 * flag isSystemInDarkTheme(DARK) returns.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundPrimary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgPrimary.invoke(isSystemInDarkTheme(selection))

/**
 * Reads the colorOnBrand token, meant for content drawn on top of backgroundBrand.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundColorOnBrand(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.colorOnBrand.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies onSecondary, onSecondaryContainer and also tertiaryContainer in both schemes, so
 * changing this token changes three Material roles.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundSecondary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgSecondary.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies onTertiary and onTertiaryContainer in both schemes.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundTertiary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgTertiary.invoke(isSystemInDarkTheme(selection))

/**
 * Reads the token named quaternary, the fourth step after the primary, secondary and tertiary
 * foreground tokens.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundQuaternary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.quaternary.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies inversePrimary in both schemes.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundInverted(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgInverted.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves the link token for the mode given by the selection.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundLink(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.link.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves FgSuccess; pair it with backgroundSuccess and strokeSuccess for one success style.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundSuccess(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgSuccess.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies onError and onErrorContainer in both schemes, so text on either error role shares this
 * one color.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundError(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.FgError.invoke(isSystemInDarkTheme(selection))

/**
 * Reads accent1, one of three numbered foreground accents that differ only in the token they read.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundAccent1(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.accent1.invoke(isSystemInDarkTheme(selection))

/**
 * Reads accent2; it works the same way as foregroundAccent1 and foregroundAccent3.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundAccent2(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.accent2.invoke(isSystemInDarkTheme(selection))

/**
 * Reads accent3; it works the same way as the other two numbered accents.
 */
@Composable
@ReadOnlyComposable
fun Colors.foregroundAccent3(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.accent3.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokePrimary; the stroke accessors give border and divider colors and do not feed
 * either scheme.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokePrimary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokePrimary.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokeSuccess with the same dark flag as the other accessors.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeSuccess(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokeSuccess.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokeWarning for the chosen mode.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeWarning(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokeWarning.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokeSecondary for the chosen mode.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeSecondary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokeSecondary.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokeTertiary for the chosen mode.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeTertiary(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokeTertiary.invoke(isSystemInDarkTheme(selection))

/**
 * Reads the token named active rather than one prefixed with Stroke, so renaming tokens must keep
 * this mapping.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeActive(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.active.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves StrokeError; the matching fill comes from backgroundError.
 */
@Composable
@ReadOnlyComposable
fun Colors.strokeError(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.StrokeError.invoke(isSystemInDarkTheme(selection))

/**
 * Supplies onPrimary in both schemes, so content on a primary-colored surface uses the primary
 * pressed token.
 */
@Composable
@ReadOnlyComposable
fun Colors.interactivePrimaryPressed(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.primaryPressed.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves primaryDisabled for the disabled state of primary controls.
 */
@Composable
@ReadOnlyComposable
fun Colors.interactivePrimaryDisabled(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.primaryDisabled.invoke(isSystemInDarkTheme(selection))

/**
 * Resolves secondaryPressed for the pressed state of secondary controls. It is the last token
 * accessor, and neither scheme builder reads it.
 */
@Composable
@ReadOnlyComposable
fun Colors.interactiveSecondaryPressed(selection: ColorModeSelection = ColorModeSelection.AUTO): Color =
    SemanticColors.secondaryPressed.invoke(isSystemInDarkTheme(selection))

/**
 * Gets the MaterialTheme compatible light color scheme built from the semantic tokens.
 */
@Composable
@ReadOnlyComposable
fun Colors.lightColors(): ColorScheme = lightColorScheme(
    surfaceTint = Colors.backgroundBrand(ColorModeSelection.LIGHT),
    error = Colors.backgroundError(ColorModeSelection.LIGHT),
    onError = Colors.foregroundError(ColorModeSelection.LIGHT),
    errorContainer = Colors.backgroundError(ColorModeSelection.LIGHT),
    onErrorContainer = Colors.foregroundError(ColorModeSelection.LIGHT),
    background = Colors.backgroundPrimary(ColorModeSelection.LIGHT),
    onBackground = Colors.foregroundPrimary(ColorModeSelection.LIGHT),
    primary = Colors.foregroundPrimary(ColorModeSelection.LIGHT),
    onPrimary = Colors.interactivePrimaryPressed(ColorModeSelection.LIGHT),
    secondary = Colors.backgroundSecondary(ColorModeSelection.LIGHT),
    onSecondary = Colors.foregroundSecondary(ColorModeSelection.LIGHT),
    tertiary = Colors.backgroundTertiary(ColorModeSelection.LIGHT),
    onTertiary = Colors.foregroundTertiary(ColorModeSelection.LIGHT),
    primaryContainer = Colors.backgroundPrimary(ColorModeSelection.LIGHT),
    onPrimaryContainer = Colors.foregroundPrimary(ColorModeSelection.LIGHT),
    secondaryContainer = Colors.backgroundSecondary(ColorModeSelection.LIGHT),
    onSecondaryContainer = Colors.foregroundSecondary(ColorModeSelection.LIGHT),
    tertiaryContainer = Colors.foregroundSecondary(ColorModeSelection.LIGHT),
    onTertiaryContainer = Colors.foregroundTertiary(ColorModeSelection.LIGHT),
    inversePrimary = Colors.foregroundInverted(ColorModeSelection.LIGHT),
)

/**
 * Gets the MaterialTheme compatible dark color scheme built from the semantic tokens.
 */
@Composable
@ReadOnlyComposable
fun Colors.darkColors(): ColorScheme = darkColorScheme(
    surfaceTint = Colors.backgroundBrand(ColorModeSelection.DARK),
    error = Colors.backgroundError(ColorModeSelection.DARK),
    onError = Colors.foregroundError(ColorModeSelection.DARK),
    errorContainer = Colors.backgroundError(ColorModeSelection.DARK),
    onErrorContainer = Colors.foregroundError(ColorModeSelection.DARK),
    background = Colors.backgroundPrimary(ColorModeSelection.DARK),
    onBackground = Colors.foregroundPrimary(ColorModeSelection.DARK),
    primary = Colors.foregroundPrimary(ColorModeSelection.DARK),
    onPrimary = Colors.interactivePrimaryPressed(ColorModeSelection.DARK),
    secondary = Colors.backgroundSecondary(ColorModeSelection.DARK),
    onSecondary = Colors.foregroundSecondary(ColorModeSelection.DARK),
    tertiary = Colors.backgroundTertiary(ColorModeSelection.DARK),
    onTertiary = Colors.foregroundTertiary(ColorModeSelection.DARK),
    primaryContainer = Colors.backgroundPrimary(ColorModeSelection.DARK),
    onPrimaryContainer = Colors.foregroundPrimary(ColorModeSelection.DARK),
    secondaryContainer = Colors.backgroundSecondary(ColorModeSelection.DARK),
    onSecondaryContainer = Colors.foregroundSecondary(ColorModeSelection.DARK),
    tertiaryContainer = Colors.foregroundSecondary(ColorModeSelection.DARK),
    onTertiaryContainer = Colors.foregroundTertiary(ColorModeSelection.DARK),
    inversePrimary = Colors.foregroundInverted(ColorModeSelection.DARK),
)
