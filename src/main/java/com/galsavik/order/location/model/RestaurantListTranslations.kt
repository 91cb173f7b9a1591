package com.galsavik.order.location.model

import androidx.compose.runtime.Stable

/**
 * Translated texts for the restaurant list.
 */
@Stable
data class RestaurantListTranslations(
    val listFilterAccessibilityText: String,
    val searchFieldHeader: String,
    val searchFieldAccessibility: String,
    val listHeader: String,
    val emptyRestaurantFilterResultMessage: String,
    val emptyRestaurantFilterResultButtonText: String,
    val bottomSheetTitle: String,
    val nearbyRestaurantHeader: String,
    val favoriteRestaurantHeader: String,
    val recentRestaurantHeader: String,
)
