/*
 * Lists arrow directions as an enum: up, down, or none.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class ArrowDirection { UP, DOWN, NONE }
