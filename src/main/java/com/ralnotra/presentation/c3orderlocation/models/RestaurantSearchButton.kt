/*
 * Holds the current search value for the restaurant search button.
 */
package com.ralnotra.presentation.c3orderlocation.models

data class RestaurantSearchButton(
    val searchValue: String
)
