/*
 * Maps each named UI color role to a Compose Color, as extension functions on Colors that never
 * read their receiver, so the receiver only scopes the names. Most bodies wrap a Palette token's
 * value in Color(...) and so give the same color in any configuration. The miscImageOverlaySolid
 * and most system* functions instead call colorResource, which looks the color up in the current
 * Context's resources on each call, so resource qualifiers apply there. Each function is
 * @ReadOnlyComposable, so its body may only call other read-only composables such as
 * colorResource. The JvmName annotation makes Java callers reach these functions through ColorsKt.
 */
@file:JvmName("ColorsKt")

package com.ralnotra.compose.ui.figmaexport

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.telnevel.figma.tokens.android.tokens.Palette
import quavaza.platform_compose.R

/**
 * The dark accent and primary backgrounds both read Palette.value800, so changing that token moves
 * both roles together with darkForegroundColorOnBrand and darkForegroundInverted.
 */
@Composable @ReadOnlyComposable
fun Colors.darkBackgroundAccent(): Color = Color(Palette.value800.value)

/**
 * gold400 backs six functions: darkBackgroundBrand, darkForegroundAccentAccessible,
 * darkStrokeBrand, lightBackgroundBrand, lightStrokeBrand and uiPaletteGold400.
 */
@Composable @ReadOnlyComposable
fun Colors.darkBackgroundBrand(): Color = Color(Palette.gold400.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundError(): Color = Color(Palette.valueUipaletteRedValue40030.value)

/**
 * The inverted background is white, the same token as darkForegroundPrimary, darkStrokeActive and
 * systemWhite.
 */
@Composable @ReadOnlyComposable
fun Colors.darkBackgroundInverted(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundPrimary(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundSecondary(): Color = Color(Palette.value900.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundSuccess(): Color = Color(Palette.valueUipaletteGreenValue40030.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundTertiary(): Color = Color(Palette.valueUipaletteGreyscaleValue700.value)

@Composable @ReadOnlyComposable
fun Colors.darkBackgroundWarning(): Color = Color(Palette.valueUipaletteOrangeValue40030.value)

/**
 * The dark accents read the same tokens as uiPaletteFuchsia300, uiPaletteOrange100 and
 * uiPaletteOrange400. Accent3 reads OrangeValue400 in both the dark and the light set.
 */
@Composable @ReadOnlyComposable
fun Colors.darkForegroundAccent1(): Color = Color(Palette.valueUipaletteFuchsiaValue300.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundAccent2(): Color = Color(Palette.valueUipaletteOrangeValue100.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundAccent3(): Color = Color(Palette.valueUipaletteOrangeValue400.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundAccentAccessible(): Color = Color(Palette.gold400.value)

/**
 * The color on the brand is value800 in both modes, so text on the gold brand fill does not change
 * between the dark and light sets.
 */
@Composable @ReadOnlyComposable
fun Colors.darkForegroundColorOnBrand(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundDivider(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundError(): Color = Color(Palette.valueUipaletteRedValue100.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundInverted(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundLink(): Color = Color(Palette.blue300.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundPrimary(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundQuaternary(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundSecondary(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundSuccess(): Color = Color(Palette.valueUipaletteGreenValue400.value)

@Composable @ReadOnlyComposable
fun Colors.darkForegroundTertiary(): Color = Color(Palette.value500.value)

/**
 * The dark and light interactive primary states read the same tokens, gold100 for disabled and
 * gold700 for pressed. Only the secondary pressed state differs by mode: value600 here and
 * GreyscaleValue300 in the light set.
 */
@Composable @ReadOnlyComposable
fun Colors.darkInteractivePrimaryDisabled(): Color = Color(Palette.gold100.value)

@Composable @ReadOnlyComposable
fun Colors.darkInteractivePrimaryPressed(): Color = Color(Palette.gold700.value)

@Composable @ReadOnlyComposable
fun Colors.darkInteractiveSecondaryPressed(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeActive(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeBrand(): Color = Color(Palette.gold400.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeError(): Color = Color(Palette.valueUipaletteRedValue400.value)

/**
 * The dark primary stroke reads white20, while its light counterpart reads value80020. Both tokens
 * are also exposed raw as uiPaletteGreyscaleWhite20 and uiPaletteGreyscale80020.
 */
@Composable @ReadOnlyComposable
fun Colors.darkStrokePrimary(): Color = Color(Palette.white20.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeSecondary(): Color = Color(Palette.value200.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeSuccess(): Color = Color(Palette.valueUipaletteGreenValue400.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeTertiary(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.darkStrokeWarning(): Color = Color(Palette.valueUipaletteOrangeValue400.value)

/**
 * In the light set, accent and primary backgrounds differ: white versus GreyscaleValue100. In the
 * dark set both share value800.
 */
@Composable @ReadOnlyComposable
fun Colors.lightBackgroundAccent(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundBrand(): Color = Color(Palette.gold400.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundError(): Color = Color(Palette.valueUipaletteRedValue100.value)

/**
 * The light inverted background is value800, which is also lightForegroundPrimary,
 * lightStrokeActive and lightForegroundColorOnBrand, mirroring the dark set's use of white.
 */
@Composable @ReadOnlyComposable
fun Colors.lightBackgroundInverted(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundPrimary(): Color = Color(Palette.valueUipaletteGreyscaleValue100.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundSecondary(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundSuccess(): Color = Color(Palette.valueUipaletteGreenValue100.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundTertiary(): Color = Color(Palette.value200.value)

@Composable @ReadOnlyComposable
fun Colors.lightBackgroundWarning(): Color = Color(Palette.valueUipaletteOrangeValue100.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundAccent1(): Color = Color(Palette.valueUipaletteFuchsiaValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundAccent2(): Color = Color(Palette.valueUipaletteOrangeValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundAccent3(): Color = Color(Palette.valueUipaletteOrangeValue400.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundAccentAccessible(): Color = Color(Palette.gold700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundColorOnBrand(): Color = Color(Palette.value800.value)

/**
 * GreyscaleValue300 backs the light divider, quaternary foreground, secondary pressed state and
 * tertiary stroke, as well as darkForegroundSecondary and uiPaletteGreyscale300.
 */
@Composable @ReadOnlyComposable
fun Colors.lightForegroundDivider(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundError(): Color = Color(Palette.valueUipaletteRedValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundInverted(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundLink(): Color = Color(Palette.blue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundPrimary(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundQuaternary(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundSecondary(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundSuccess(): Color = Color(Palette.valueUipaletteGreenValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightForegroundTertiary(): Color = Color(Palette.valueUipaletteGreyscaleValue400.value)

@Composable @ReadOnlyComposable
fun Colors.lightInteractivePrimaryDisabled(): Color = Color(Palette.gold100.value)

@Composable @ReadOnlyComposable
fun Colors.lightInteractivePrimaryPressed(): Color = Color(Palette.gold700.value)

@Composable @ReadOnlyComposable
fun Colors.lightInteractiveSecondaryPressed(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeActive(): Color = Color(Palette.value800.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeBrand(): Color = Color(Palette.gold400.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeError(): Color = Color(Palette.valueUipaletteRedValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokePrimary(): Color = Color(Palette.value80020.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeSecondary(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeSuccess(): Color = Color(Palette.valueUipaletteGreenValue700.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeTertiary(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.lightStrokeWarning(): Color = Color(Palette.valueUipaletteOrangeValue700.value)

/**
 * colorResource resolves the id against the current Context's resources when called, so the
 * returned color can follow configuration qualifiers such as night mode if the resource defines
 * them.
 */
@Composable @ReadOnlyComposable
fun Colors.miscImageOverlaySolid(): Color = colorResource(R.color.misc_image_overlay_solid)

@Composable @ReadOnlyComposable
fun Colors.systemBackground(): Color = colorResource(R.color.system_background)

@Composable @ReadOnlyComposable
fun Colors.systemBlack(): Color = colorResource(R.color.system_black)

@Composable @ReadOnlyComposable
fun Colors.systemIOsBlue(): Color = colorResource(R.color.system_i_os_blue)

@Composable @ReadOnlyComposable
fun Colors.systemIOsGrey(): Color = colorResource(R.color.system_i_os_grey)

@Composable @ReadOnlyComposable
fun Colors.systemIOsRed(): Color = colorResource(R.color.system_i_os_red)

/**
 * The scrim and white come from Palette, not from resources, so unlike the neighbouring system*
 * functions they do not change with the resource configuration.
 */
@Composable @ReadOnlyComposable
fun Colors.systemScrim(): Color = Color(Palette.scrim.value)

@Composable @ReadOnlyComposable
fun Colors.systemVariants(): Color = colorResource(R.color.system_variants)

@Composable @ReadOnlyComposable
fun Colors.systemWhite(): Color = Color(Palette.white.value)

/**
 * The uiPalette functions expose one Palette token each, with no role attached. Because the role
 * functions above reuse the same tokens, uiPaletteBlue300 equals darkForegroundLink and
 * uiPaletteBlue700 equals lightForegroundLink.
 */
@Composable @ReadOnlyComposable
fun Colors.uiPaletteBlue300(): Color = Color(Palette.blue300.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteBlue700(): Color = Color(Palette.blue700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteFuchsia300(): Color = Color(Palette.valueUipaletteFuchsiaValue300.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteFuchsia700(): Color = Color(Palette.valueUipaletteFuchsiaValue700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGold100(): Color = Color(Palette.gold100.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGold400(): Color = Color(Palette.gold400.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGold700(): Color = Color(Palette.gold700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreen100(): Color = Color(Palette.valueUipaletteGreenValue100.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreen400(): Color = Color(Palette.valueUipaletteGreenValue400.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreen40030(): Color = Color(Palette.valueUipaletteGreenValue40030.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreen700(): Color = Color(Palette.valueUipaletteGreenValue700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale100(): Color = Color(Palette.valueUipaletteGreyscaleValue100.value)

/**
 * Greyscale 200, 500, 600, 800 and 900 read Palette.valueNNN, while 100, 300, 400 and 700 read
 * valueUipaletteGreyscaleValueNNN. A rename on the Palette side must follow whichever of these
 * member names is used here.
 */
@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale200(): Color = Color(Palette.value200.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale300(): Color = Color(Palette.valueUipaletteGreyscaleValue300.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale400(): Color = Color(Palette.valueUipaletteGreyscaleValue400.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale500(): Color = Color(Palette.value500.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale600(): Color = Color(Palette.value600.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale700(): Color = Color(Palette.valueUipaletteGreyscaleValue700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale800(): Color = Color(Palette.value800.value)

/**
 * value80015 is read only here and white15 only by uiPaletteGreyscaleWhite15, so no role function
 * above depends on either token.
 */
@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale80015(): Color = Color(Palette.value80015.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale80020(): Color = Color(Palette.value80020.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscale900(): Color = Color(Palette.value900.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscaleWhite(): Color = Color(Palette.white.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscaleWhite15(): Color = Color(Palette.white15.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteGreyscaleWhite20(): Color = Color(Palette.white20.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteOrange100(): Color = Color(Palette.valueUipaletteOrangeValue100.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteOrange400(): Color = Color(Palette.valueUipaletteOrangeValue400.value)

/**
 * OrangeValue40030 also backs darkBackgroundWarning, just as Green40030 and Red40030 back the dark
 * success and error backgrounds.
 */
@Composable @ReadOnlyComposable
fun Colors.uiPaletteOrange40030(): Color = Color(Palette.valueUipaletteOrangeValue40030.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteOrange700(): Color = Color(Palette.valueUipaletteOrangeValue700.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteRed100(): Color = Color(Palette.valueUipaletteRedValue100.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteRed400(): Color = Color(Palette.valueUipaletteRedValue400.value)

@Composable @ReadOnlyComposable
fun Colors.uiPaletteRed40030(): Color = Color(Palette.valueUipaletteRedValue40030.value)

/**
 * RedValue700 is shared with lightForegroundError and lightStrokeError, so changing it moves all
 * three together.
 */
@Composable @ReadOnlyComposable
fun Colors.uiPaletteRed700(): Color = Color(Palette.valueUipaletteRedValue700.value)
