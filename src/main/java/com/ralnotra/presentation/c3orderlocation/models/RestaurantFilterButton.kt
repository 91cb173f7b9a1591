/*
 * Tells the filter button whether any restaurant filter is active.
 */
package com.ralnotra.presentation.c3orderlocation.models

data class RestaurantFilterButton(
    val hasActiveFilter: Boolean
)
