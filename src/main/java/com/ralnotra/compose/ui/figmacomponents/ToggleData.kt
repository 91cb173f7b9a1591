/*
 * Holds a toggle's name and whether it is selected.
 */
package com.ralnotra.compose.ui.figmacomponents

data class ToggleData(
    val name: String,
    val isSelected: Boolean
)
