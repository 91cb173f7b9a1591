/*
 * Pairs a section heading with its ordered list of menu items.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

data class MenuGroup(
    val title: String,
    val items: List<MenuItem>,
)
