/*
 * Groups optional status text, time text and state, each defaulting to null.
 */
package com.ralnotra.compose.ui.figmacomponents

data class RestaurantStatus (
    val statusText: String? = null,
    val timeText: String? = null,
    val state: RestaurantState? = null
)
