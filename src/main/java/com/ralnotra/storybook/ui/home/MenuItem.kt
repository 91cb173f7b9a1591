/*
 * One home-menu entry: its text, emoji, background color and the action it stands for.
 */
package com.ralnotra.storybook.ui.home

import androidx.compose.ui.graphics.Color

data class MenuItem(
    val title: String,
    val description: String,
    val emoji: String,
    val backgroundColor: Color,
    val action: MenuItemAction,
)
