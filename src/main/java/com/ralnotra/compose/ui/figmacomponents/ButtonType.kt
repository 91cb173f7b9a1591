package com.ralnotra.compose.ui.figmacomponents

/**
 * Lists the two button style variants, primary and secondary.
 */
enum class ButtonType {
    PRIMARY,
    SECONDARY
}
