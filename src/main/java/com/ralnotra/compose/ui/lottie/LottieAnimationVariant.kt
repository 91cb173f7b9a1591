/*
 * Lists nine Lottie animation variants as plain constants that carry no asset names or other data.
 */
package com.ralnotra.compose.ui.lottie

enum class LottieAnimationVariant {
    MARKET_PICKER,
    WIDE_KEY,
    WIDE_ERR_GENERIC,
    WIDE_COINS_MEAL_CONTINUOUS,
    LOTTIE_FRIES_FULL,
    LOTTIE_FRIES_FULL_CONTINUOUS,
    LOTTIE_FRIES_TILTED,
    LOTTIE_FRIES_TILTED_CONTINUOUS,
    LOTTIE_CIRCLE_MEDIUM
}
