/*
 * Links a label to a DesignTokensDestination. Items with the same title and destination are equal.
 */
package com.galsavik.figma.tokens.android.tokens.showcase

data class MenuItem(
    val title: String,
    val destination: DesignTokensDestination,
)
