/*
 * One tappable menu row: its two lines of text and the action it triggers.
 */
package com.ralnotra.compose.tooling.debugmenu

data class MenuItem(
    val title: String,
    val description: String,
    val action: MenuItemAction
)
