/*
 * Carries the title and description text for a limited-restaurant banner.
 */
package com.ralnotra.presentation.c3orderlocation.models

data class LimitedRestaurantBanner(
    val limitedRestaurantTitle: String,
    val limitedRestaurantDescription: String
)
