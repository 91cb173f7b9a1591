/*
 * Color mode choices that isSystemInDarkTheme maps to dark or light.
 */
package com.ralnotra.compose.ui.theme

enum class ColorModeSelection {
    LIGHT,
    DARK,
    AUTO,
    INVERTED
}
