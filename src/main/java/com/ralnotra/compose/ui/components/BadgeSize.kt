/*
 * Two badge sizes that Badge maps to height, padding and font size.
 */
package com.ralnotra.compose.ui.components

enum class BadgeSize {
    SMALL,
    LARGE
}
