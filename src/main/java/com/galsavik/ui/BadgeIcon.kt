package com.galsavik.ui

/**
 * Renderable icon slots for verbose badge states.
 */
enum class BadgeIcon {
    Lock,
    /**
     * Used by the Ready reward badge built in BadgeHelper.
     */
    Checkmark,
    LoyaltyHalfcoinActive
}
