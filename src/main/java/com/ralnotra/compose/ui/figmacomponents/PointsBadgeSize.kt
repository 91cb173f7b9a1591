/*
 * Lists the two badge sizes, which set the icon, width and text styling.
 */
package com.ralnotra.compose.ui.figmacomponents

enum class PointsBadgeSize { SMALL, LARGE }
