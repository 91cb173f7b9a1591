/*
 * Two orientation values, horizontal or vertical, with no behavior attached.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class Direction {
    HORIZONTAL,
    VERTICAL
}
