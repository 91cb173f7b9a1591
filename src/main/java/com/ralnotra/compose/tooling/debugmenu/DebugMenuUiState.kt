/*
 * Holds the menu's sections; with the default empty list, the screen draws no rows.
 */
package com.ralnotra.compose.tooling.debugmenu

data class DebugMenuUiState(
    val sections: List<MenuSection>  = emptyList()
)
