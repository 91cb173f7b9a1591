/*
 * Lists the two color modes, dark and light.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class ColorMode {
    DARK,
    LIGHT
}
