/*
 * Holds the meal title, formatted price and optional energy label for one meal.
 */
package com.ralnotra.repository.c3restaurantmenu.builder.models

data class MealPricing(
    val title: String,
    val priceLabel: String,
    val energyLabel: String?
)
