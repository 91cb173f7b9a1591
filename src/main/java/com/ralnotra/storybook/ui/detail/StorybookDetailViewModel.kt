/*
 * Keeps the detail screen's display state in a StateFlow that starts from the given story and the
 * system dark-mode flag. Each action replaces the whole state with a copy, so collectors see one
 * new value per change.
 */
package com.ralnotra.storybook.ui.detail

import com.ralnotra.storybook.StoryComponent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class StorybookDetailViewModel(
    story: StoryComponent,
    systemInDarkMode: Boolean,
) {
    private val _uiState = MutableStateFlow(DetailUiState(story, isDarkMode = systemInDarkMode))
    val uiState: StateFlow<DetailUiState> = _uiState.asStateFlow()

    fun toggleMenu() { _uiState.value = _uiState.value.copy(showMenu = !_uiState.value.showMenu) }
    fun closeMenu() { _uiState.value = _uiState.value.copy(showMenu = false) }
    /**
     * Picking a theme or a direction also closes the menu, while setFontScale leaves it as it is.
     */
    fun setLightMode() { _uiState.value = _uiState.value.copy(isDarkMode = false, showMenu = false) }
    fun setDarkMode() { _uiState.value = _uiState.value.copy(isDarkMode = true, showMenu = false) }
    fun setFontScale(scale: Float) { _uiState.value = _uiState.value.copy(fontScale = scale) }
    fun setLtr() { _uiState.value = _uiState.value.copy(isRtl = false, showMenu = false) }
    fun setRtl() { _uiState.value = _uiState.value.copy(isRtl = true, showMenu = false) }
}
