/*
 * Home screen state, where sections start empty until a caller supplies them.
 */
package com.ralnotra.storybook.ui.home

data class HomeUiState(
    val sections: List<MenuSection> = emptyList(),
)
