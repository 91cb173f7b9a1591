package com.ralnotra.compose.ui.figmacomponents

/**
 * Enum class to define the loyalty card state
 */
enum class LoyaltyCardState {
    /**
     * A card holds exactly one of these three states at a time.
     */
    LOADING,
    ERROR,
    CONTENT
}
