package com.ralnotra.compose.ui.lottie

/**
 * Selects which overlay animation [LottieOverlayAnimation] plays.
 */
enum class LottieOverlayAnimationVariant {
    /**
     * Each constant needs an asset and an iteration count in LottieOverlayAnimation.
     */
    SNOW,
    FLARE,
    CONFETTI
}
