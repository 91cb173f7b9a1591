/*
 * Builds the Compose text styles of the design system as read-only composable properties, grouped
 * in size tiers of 14, 18, 20, 24, 32, 40 and 48. Each getter first calls isLargeTextEnabled() to
 * choose between its tier's At100Zoom and At150Zoom constants in DynamicZoom. It then assembles a
 * new TextStyle from that font size and the shared high-emphasis color from GalsaVikColors. The
 * style also takes a weight parsed by stringToFontWeight, a family from the package's FontFamily
 * type and a line height token from Typography. No state is kept between reads, so the size choice
 * is made again each time a composable reads a property.
 */
package com.galsavik.figma.tokens.android.tokens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.sp

/**
 * Acts as a namespace of getter-only properties with no backing fields, so nothing is cached: each
 * access builds a fresh TextStyle, and a caller who needs a different color or spacing can copy()
 * the returned style without affecting other readers.
 */
object GalsaVikTypographyStyles {

    @get:Composable
    @get:ReadOnlyComposable
    val title14Bold: TextStyle
        get() {
            // The flag only selects between two prepared constants from DynamicZoom; no arithmetic
            // is done here. Every 14 tier getter below repeats this same pair, so changing either
            // constant resizes all of them at once.
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            // Only fontSize depends on the flag; color, weight, family and lineHeight are
            // identical in both branches, so lineHeight keeps its Typography value when the larger
            // constant is chosen. Since Compose scales sp values by the device font scale, the
            // user's system text size setting applies on top of whichever constant was picked.
            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title14boldLineHeight.sp
            )
        }

    /**
     * Worked case: with the flag set, both this getter and title14Bold pick dynamicType14At150Zoom
     * and the bold weight, so they render at the same size; they differ only in family (system
     * instead of brand) and in line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface14Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface14boldLineHeight.sp
            )
        }

    /**
     * Regular counterpart of interface14Bold: apart from the line height token, the only input
     * that changes is the literal passed to stringToFontWeight, "regular" instead of "bold".
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface14Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface14regularLineHeight.sp
            )
        }

    /**
     * Regular-weight 14 tier system text with a line through it. Each strikethrough style in this
     * object is regular weight and reads a dedicated strikethrough line height token instead of
     * sharing the regular one, so the two can be tuned separately.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface14Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            // textDecoration is set only on the decorated styles; the plain ones leave it
            // unspecified, so a style merged on top of a plain one can still supply a decoration.
            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface14strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough
            )
        }

    /**
     * Underline variant at the 14 tier for system text. TextStyle holds one TextDecoration value,
     * so to show underline and strikethrough together a caller must build
     * TextDecoration.combine(...) and pass it through copy(); using this style alone gives
     * underline only.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface14Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface14underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline
            )
        }

    /**
     * Body 14 bold takes exactly the inputs of interface14Bold except the line height, which comes
     * from body14boldLineHeight. Any visual difference between body and interface text at this
     * size therefore comes from the Typography tokens alone.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body14Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body14boldLineHeight.sp
            )
        }

    /**
     * Regular 14 body text. Like every style in this object its color is fixed to the
     * high-emphasis common text color, so lower-emphasis body text has to override color on a copy
     * rather than pick another property here.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body14Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body14regularLineHeight.sp
            )
        }

    /**
     * Line-through regular body 14 text. Because the getter runs again on each read, toggling
     * large text between recompositions changes the font size of this style but leaves the
     * decoration, weight and line height as they were.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body14Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body14strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough
            )
        }

    /**
     * Underlined regular body 14 text, built like body14Strikethrough with Underline in place of
     * LineThrough and its own underline line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body14Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType14At150Zoom
            } else {
                DynamicZoom.dynamicType14At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body14underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline
            )
        }

    /**
     * Bold brand title at the 18 tier. From this getter on, the 18 tier styles read the
     * dynamicType18 pair. Moving a style to another tier requires changing both constants in its
     * if/else, otherwise it would change tier in only one flag state.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title18Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title18boldLineHeight.sp
            )
        }

    /**
     * Bold system text at the 18 tier. It shares weight and size constants with title18Bold and
     * body18Bold, and differs from them in family or line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface18Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface18boldLineHeight.sp
            )
        }

    /**
     * Regular system text at the 18 tier. It is the undecorated form of the two interface styles
     * that follow, which add a decoration and read their own line height tokens.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface18Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface18regularLineHeight.sp
            )
        }

    /**
     * Adds LineThrough to regular 18 tier system text; the weight stays "regular", matching the
     * other strikethrough styles.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface18Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface18strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough
            )
        }

    /**
     * Adds Underline to regular 18 tier system text, with the interface18underline line height
     * token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface18Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface18underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline
            )
        }

    /**
     * The only decorated style in this object that is bold: it passes "bold" to stringToFontWeight
     * together with TextDecoration.Underline. It reads its own underlinebold line height token, so
     * changing interface18Underline does not affect it.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface18UnderlineBold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface18underlineboldLineHeight.sp,
                textDecoration  = TextDecoration.Underline,
            )
        }

    /**
     * Bold body text at the 18 tier in the system family; its inputs match interface18Bold except
     * the body18bold line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body18Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body18boldLineHeight.sp,
            )
        }

    /**
     * Regular 18 body text. Its size switches on the same flag check and constants as the
     * interface styles of this tier, so body and interface text at 18 always grow and shrink
     * together.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body18Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body18regularLineHeight.sp,
            )
        }

    /**
     * Line-through regular body 18 text with a dedicated strikethrough line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body18Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body18strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough,
            )
        }

    /**
     * Underlined regular body 18 text; identical to body18Strikethrough except for the decoration
     * and the line height token it reads.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body18Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType18At150Zoom
            } else {
                DynamicZoom.dynamicType18At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body18underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline,
            )
        }

    /**
     * Bold brand title at the 20 tier, reading the dynamicType20 pair like every 20 tier getter
     * that follows it.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title20Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title20boldLineHeight.sp
            )
        }

    /**
     * Bold 20 tier system text; same size, weight and color as title20Bold but with the system
     * family and the interface20bold line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface20Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface20boldLineHeight.sp
            )
        }

    /**
     * Regular 20 tier system text, the undecorated base for interface20Underline.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface20Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface20regularLineHeight.sp
            )
        }

    /**
     * Underlined regular 20 tier system text. As with the other underline styles, the decoration
     * is fixed in the getter; a caller that needs the same text without it can pass
     * TextDecoration.None through copy().
     */
    @get:Composable
    @get:ReadOnlyComposable
    val interface20Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.interface20underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline
            )
        }

    /**
     * Bold body text at the 20 tier; the system family and the body20bold line height token set it
     * apart from title20Bold.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body20Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body20boldLineHeight.sp
            )
        }

    /**
     * Regular body text at the 20 tier, matching interface20Regular in every input except its
     * body20regular line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body20Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body20regularLineHeight.sp
            )
        }

    /**
     * Line-through regular body 20 text; the size follows the flag, while the decoration does not
     * depend on it.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body20Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body20strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough
            )
        }

    /**
     * Underlined regular body 20 text with its own underline line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body20Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType20At150Zoom
            } else {
                DynamicZoom.dynamicType20At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body20underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline
            )
        }

    /**
     * Bold brand title at the 24 tier; the 24 tier getters read the dynamicType24 pair of
     * DynamicZoom.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title24Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType24At150Zoom
            } else {
                DynamicZoom.dynamicType24At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title24boldLineHeight.sp,
            )
        }

    /**
     * Bold system body text at the 24 tier, differing from title24Bold only in family and line
     * height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body24Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType24At150Zoom
            } else {
                DynamicZoom.dynamicType24At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body24boldLineHeight.sp,
            )
        }

    /**
     * Regular body text at the 24 tier, the undecorated base for the two decorated 24 tier body
     * styles that follow.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body24Regular: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType24At150Zoom
            } else {
                DynamicZoom.dynamicType24At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body24regularLineHeight.sp,
            )
        }

    /**
     * Line-through regular body 24 text with a dedicated strikethrough line height token.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body24Strikethrough: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType24At150Zoom
            } else {
                DynamicZoom.dynamicType24At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body24strikethroughLineHeight.sp,
                textDecoration  = TextDecoration.LineThrough,
            )
        }

    /**
     * Underlined regular body 24 text. It is the last decorated style in the object and is built
     * the same way as the underline styles of the smaller tiers.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val body24Underline: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType24At150Zoom
            } else {
                DynamicZoom.dynamicType24At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("regular"),
                fontFamily      = FontFamily.AndroidSystem.toFontFamily(),
                lineHeight      = Typography.body24underlineLineHeight.sp,
                textDecoration  = TextDecoration.Underline,
            )
        }

    /**
     * Bold brand title at the 32 tier. The 32, 40 and 48 tiers each hold a single style, a bold
     * brand title, and each reads its own DynamicZoom pair.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title32Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType32At150Zoom
            } else {
                DynamicZoom.dynamicType32At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title32boldLineHeight.sp
            )
        }

    /**
     * Bold brand title at the 40 tier. It reads dynamicType40At150Zoom when the flag is set and
     * dynamicType40At100Zoom otherwise.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title40Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType40At150Zoom
            } else {
                DynamicZoom.dynamicType40At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title40boldLineHeight.sp
            )
        }

    /**
     * Bold brand title at the 48 tier, the largest size tier in this object. Like the other
     * titles, it pairs the brand family with a line height token of its own.
     */
    @get:Composable
    @get:ReadOnlyComposable
    val title48Bold: TextStyle
        get() {
            val currentDynamicType = if (isLargeTextEnabled()) {
                DynamicZoom.dynamicType48At150Zoom
            } else {
                DynamicZoom.dynamicType48At100Zoom
            }

            return TextStyle(
                color           = GalsaVikColors.Text.Common.highEmphasis,
                fontSize        = currentDynamicType.sp,
                fontWeight      = stringToFontWeight("bold"),
                fontFamily      = FontFamily.AndroidBrand.toFontFamily(),
                lineHeight      = Typography.title48boldLineHeight.sp
            )
        }
}
