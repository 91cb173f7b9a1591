/*
 * Link with display text, a target url and an optional icon accessibility label.
 */
package com.ralnotra.core.models

data class UrlLink(
    val text: String,
    val iconAccessibilityLabel: String?,
    val url: String
)
