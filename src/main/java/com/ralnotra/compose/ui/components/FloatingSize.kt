package com.ralnotra.compose.ui.components

/**
 * Enum representing sizes (LARGE, EXTRA_SMALL, SMALL).
 */
enum class FloatingSize {
    /**
     * Declaration order is not size order, so ordinals don't rank sizes.
     */
    LARGE,
    EXTRA_SMALL,
    SMALL;
}
