package com.telnevel.figma.tokens.android.tokens

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Design Tokens Typography for Jetpack Compose
 *
 * Each text style combines font family, weight, size, line height and, for most
 * titles, letter spacing into a single definition. Sizes are read from
 * [TypographySizes] and converted to sp.
 *
 * Usage:
 * ```kotlin
 * Text(
 *     text = "Hello, World!",
 *     style = AppTypography.h1
 * )
 *
 * Text(
 *     text = "Body paragraph",
 *     style = AppTypography.paragraphMediumRegular
 * )
 * ```
 *
 * @see AppFonts for font family definitions
 */
object AppTypography {
  // ========== Title ==========

  /**
   * H0 title style
   */
  val h0: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.h0Size.value as Float).sp,
      lineHeight = (TypographySizes.h0LineHeight.value as Float).sp,
      letterSpacing = (TypographySizes.h0LetterSpacing.value as Float).sp,
    )

  /**
   * H1 title style
   */
  val h1: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.h1Size.value as Float).sp,
      lineHeight = (TypographySizes.h1LineHeight.value as Float).sp,
      letterSpacing = (TypographySizes.h1LetterSpacing.value as Float).sp,
    )

  /**
   * H2 title style
   */
  val h2: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.h2Size.value as Float).sp,
      lineHeight = (TypographySizes.h2LineHeight.value as Float).sp,
      letterSpacing = (TypographySizes.h2LetterSpacing.value as Float).sp,
    )

  /**
   * H3 title style
   */
  val h3: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.h3Size.value as Float).sp,
      lineHeight = (TypographySizes.h3LineHeight.value as Float).sp,
      letterSpacing = (TypographySizes.h3LetterSpacing.value as Float).sp,
    )

  /**
   * H4 title style
   */
  val h4: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.h4Size.value as Float).sp,
      lineHeight = (TypographySizes.h4LineHeight.value as Float).sp,
    )

  /**
   * Title2 XL title style
   */
  val title2XL: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.title2XLSize.value as Float).sp,
      lineHeight = (TypographySizes.title2XLLineHeight.value as Float).sp,
      letterSpacing = (TypographySizes.title2XLLetterSpacing.value as Float).sp,
    )

  // ========== Paragraph ==========

  /**
   * Medium Bold paragraph style
   */
  val paragraphMediumBold: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.paragraphMediumBoldSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphMediumBoldLineHeight.value as Float).sp,
    )

  /**
   * Medium Link paragraph style
   */
  val paragraphMediumLink: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.paragraphMediumLinkSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphMediumLinkLineHeight.value as Float).sp,
    )

  /**
   * Medium Regular paragraph style
   */
  val paragraphMediumRegular: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.paragraphMediumRegularSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphMediumRegularLineHeight.value as Float).sp,
    )

  /**
   * Small Bold paragraph style
   */
  val paragraphSmallBold: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.paragraphSmallBoldSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphSmallBoldLineHeight.value as Float).sp,
    )

  /**
   * Small Link paragraph style
   */
  val paragraphSmallLink: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.paragraphSmallLinkSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphSmallLinkLineHeight.value as Float).sp,
    )

  /**
   * Small Regular paragraph style
   */
  val paragraphSmallRegular: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.paragraphSmallRegularSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphSmallRegularLineHeight.value as Float).sp,
    )

  /**
   * X-Small Bold paragraph style
   */
  val paragraphXSmallBold: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.paragraphXSmallBoldSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphXSmallBoldLineHeight.value as Float).sp,
    )

  /**
   * X-Small Regular paragraph style
   */
  val paragraphXSmallRegular: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.paragraphXSmallRegularSize.value as Float).sp,
      lineHeight = (TypographySizes.paragraphXSmallRegularLineHeight.value as Float).sp,
    )

  // ========== Size ==========

  /**
   * Idle size style
   */
  val sizeIdle: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.sizeIdleSize.value as Float).sp,
      lineHeight = (TypographySizes.sizeIdleLineHeight.value as Float).sp,
    )

  /**
   * Selected size style
   */
  val sizeSelected: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.sizeSelectedSize.value as Float).sp,
      lineHeight = (TypographySizes.sizeSelectedLineHeight.value as Float).sp,
    )

  // ========== Tabbar ==========

  /**
   * Idle tabbar style
   */
  val tabbarIdle: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.tabbarIdleSize.value as Float).sp,
      lineHeight = (TypographySizes.tabbarIdleLineHeight.value as Float).sp,
    )

  /**
   * Selected tabbar style
   */
  val tabbarSelected: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.tabbarSelectedSize.value as Float).sp,
      lineHeight = (TypographySizes.tabbarSelectedLineHeight.value as Float).sp,
    )

  // ========== Button ==========

  /**
   * Standard button text style
   */
  val button: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.buttonSize.value as Float).sp,
      lineHeight = (TypographySizes.buttonLineHeight.value as Float).sp,
    )

  // ========== Badge ==========

  /**
   * Badge text style
   */
  val badge: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppBold,
      fontWeight = FontWeight.Bold,
      fontSize = (TypographySizes.badgeSize.value as Float).sp,
      lineHeight = (TypographySizes.badgeLineHeight.value as Float).sp,
    )

  // ========== Amount ==========

  /**
   * Amount text style
   */
  val amount: TextStyle
    get() = TextStyle(
      fontFamily = AppFonts.speedeeAppRegular,
      fontWeight = FontWeight.Normal,
      fontSize = (TypographySizes.amountSize.value as Float).sp,
      lineHeight = (TypographySizes.amountLineHeight.value as Float).sp,
    )
}
