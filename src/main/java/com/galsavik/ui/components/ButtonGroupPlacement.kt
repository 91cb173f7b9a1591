package com.galsavik.ui.components

/**
 * Placement strategy for ButtonGroup.
 */
enum class ButtonGroupPlacement {
    /**
     * Every exhaustive when over this enum must handle any constant added here.
     */
    Normal,
    StickyTranslucent
}
