/*
 * Selects the spacing, headline style and button support of TextsAndButton.
 */
package com.ralnotra.compose.ui.components

enum class TextsAndButtonType {
    HERO, CARD
}
