package com.ralnotra.compose.ui.figmacomponents

/**
 * The [Link] data class is used to represent a link.
 *
 * @param label The label of the link.
 * @param iconAccessibilityLabel Accessibility label of the link icon, or null.
 * @param url URL of the link.
 */
data class Link(
    val label: String,
    val iconAccessibilityLabel: String?,
    val url: String
)
