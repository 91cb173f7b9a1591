/*
 * Selects the ButtonSticky layout: one button, or two sharing the width.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class ButtonStickyType {
    SINGLE,
    DOUBLE
}
