/*
 * Fills fifteen Material 3 Typography slots from the app's AppTypography styles, and separately
 * lists raw sp numbers for text sizes, line heights and letter spacings. The getter reads only
 * AppTypography and does not touch the TypographySizes enum.
 */
package com.telnevel.figma.tokens.android.tokens

import androidx.compose.material3.Typography

/**
 * A custom getter with no backing field, so every access builds and returns a new Typography
 * object.
 */
val appMaterialTypography: Typography
    get() {
        // Some styles fill two slots: h1 serves displaySmall and headlineLarge, h3 serves
        // headlineSmall and titleLarge, and button serves titleSmall and labelLarge.
        return Typography(
            displayLarge = AppTypography.title2XL,
            displayMedium = AppTypography.h0,
            displaySmall = AppTypography.h1,
            headlineLarge = AppTypography.h1,
            headlineMedium = AppTypography.h2,
            headlineSmall = AppTypography.h3,
            titleLarge = AppTypography.h3,
            titleMedium = AppTypography.h4,
            titleSmall = AppTypography.button,
            bodyLarge = AppTypography.paragraphMediumRegular,
            bodyMedium = AppTypography.paragraphSmallRegular,
            bodySmall = AppTypography.paragraphXSmallRegular,
            labelLarge = AppTypography.button,
            labelMedium = AppTypography.tabbarSelected,
            labelSmall = AppTypography.tabbarIdle
        )
    }

/** Typography size tokens (sp). */
enum class TypographySizes(val value: Any) {
    /**
     * value is typed Any, so callers must cast it, for example to Float, before doing arithmetic;
     * every entry listed passes a Float.
     */
    amountLineHeight(24f),
    amountSize(20f),
    badgeLineHeight(16f),
    badgeSize(12f),
    buttonLineHeight(19f),
    buttonSize(16f),
    /**
     * Letter spacings are negative and tighten the large headings, from -0.3 for h3 down to -1.5
     * for title2XL.
     */
    h0LetterSpacing(-1f),
    h0LineHeight(62f),
    h0Size(56f),
    h1LetterSpacing(-0.6f),
    h1LineHeight(35f),
    h1Size(32f),
    h2LetterSpacing(-0.5f),
    h2LineHeight(26f),
    h2Size(24f),
    h3LetterSpacing(-0.3f),
    h3LineHeight(19f),
    h3Size(17f),
    h4LineHeight(16f),
    h4Size(14f),
    paragraphMediumBoldLineHeight(18f),
    paragraphMediumBoldSize(14f),
    paragraphMediumLinkLineHeight(18f),
    paragraphMediumLinkSize(14f),
    paragraphMediumRegularLineHeight(18f),
    paragraphMediumRegularSize(14f),
    paragraphSmallBoldLineHeight(15f),
    paragraphSmallBoldSize(12f),
    paragraphSmallLinkLineHeight(15f),
    paragraphSmallLinkSize(12f),
    paragraphSmallRegularLineHeight(15f),
    paragraphSmallRegularSize(12f),
    paragraphXSmallBoldLineHeight(16f),
    paragraphXSmallBoldSize(10f),
    paragraphXSmallRegularLineHeight(16f),
    paragraphXSmallRegularSize(10f),
    sizeIdleLineHeight(20f),
    sizeIdleSize(17f),
    sizeSelectedLineHeight(20f),
    sizeSelectedSize(17f),
    tabbarIdleLineHeight(14f),
    tabbarIdleSize(11f),
    tabbarSelectedLineHeight(14f),
    tabbarSelectedSize(11f),
    title2XLLetterSpacing(-1.5f),
    title2XLLineHeight(104f),
    title2XLSize(82f),
}
