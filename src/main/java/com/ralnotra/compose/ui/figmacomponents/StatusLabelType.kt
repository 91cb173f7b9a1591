/*
 * Selects a StatusLabel's color pair and corner shape.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class StatusLabelType {
    INVERTED,       //Default
    HIGHLIGHTED,
    ERROR,
    SUCCESS,
    GENERAL
}
