/*
 * Declares an enum with three constants whose ordinals follow declaration order, PRIMARY 0 to
 * TERTIARY 2.
 */
package com.ralnotra.compose.ui.figmacomponents.buttons

enum class Type {
    PRIMARY,SECONDARY,TERTIARY
}
