/*
 * Holds one tab's title, icon value and selected flag for TabBar.
 */
package com.ralnotra.compose.ui.figmacomponents

data class TabData(val title: String, val icon: String, val selected: Boolean)
