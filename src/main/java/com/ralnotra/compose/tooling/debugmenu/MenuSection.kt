/*
 * A titled group of items, drawn as a header followed by one row per item.
 */
package com.ralnotra.compose.tooling.debugmenu

data class MenuSection(
    val title: String,
    val items: List<MenuItem>
)
