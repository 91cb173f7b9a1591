package com.galsavik.ui

/**
 * Supported semantic badge surfaces.
 */
enum class BadgeType {
    LoyaltyGradient,
    BrandGold,
    White,
    /**
     * Green marks Ready rewards, paired with the checkmark icon.
     */
    Green,
    Gray
}
