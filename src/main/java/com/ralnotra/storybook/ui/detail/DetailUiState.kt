/*
 * Immutable snapshot of one story's detail view: its theme, text scale, layout direction and menu
 * visibility.
 */
package com.ralnotra.storybook.ui.detail

import com.ralnotra.storybook.StoryComponent

data class DetailUiState(
    val story: StoryComponent,
    val isDarkMode: Boolean = false,
    val fontScale: Float = 1f,
    val isRtl: Boolean = false,
    val showMenu: Boolean = false
)
