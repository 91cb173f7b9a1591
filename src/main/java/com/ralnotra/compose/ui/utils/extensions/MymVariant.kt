/*
 * Enumerates six display variants covering logo, promo, rewards and wide layouts.
 */
package com.ralnotra.compose.ui.utils.extensions

enum class MymVariant {
    LOGO,
    PROMO_WIDE,
    REWARDS,
    REWARDS_WIDE,
    REWARDS_DISABLED_WIDE,
    WIDE
}
