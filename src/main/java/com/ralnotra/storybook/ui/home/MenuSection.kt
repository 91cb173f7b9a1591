package com.ralnotra.storybook.ui.home

/**
 * isGalsaVik applies to the whole section, not to single items within it.
 */
data class MenuSection(
    val title: String,
    val items: List<MenuItem>,
    val isGalsaVik: Boolean,
)
