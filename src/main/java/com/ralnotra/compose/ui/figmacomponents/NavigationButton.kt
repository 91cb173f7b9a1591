/*
 * Chooses which round button, if any, starts the navigation bar.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class NavigationButton {
    NONE,
    BACK,
    CLOSE
}
