package com.telnevel.figma.tokens.android.tokens

import androidx.compose.material3.Typography

/**
 * The custom getter builds a new Typography on every read. h1, h3 and button each fill two
 * Material slots, so restyling one of them changes both slots.
 */
val appMaterialTypography: Typography
    get() {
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
