/*
 * Declares how product list labels are built from prices, energy values, meal summaries and
 * product entries. A nullable result lets an implementation return no label.
 */
package com.ralnotra.repository.c3restaurantmenu.builder

import com.ralnotra.repository.c3restaurantmenu.builder.models.MealPricing
import com.ralnotra.repository.c3restaurantmenu.models.C3RestaurantMenu

interface ProductListContentBuilder {
    fun buildPrice(basePrice: Long): String
    fun buildEnergyLabel(energyMj: Long?): String?
    fun buildMealBadgeInfo(): String
    fun buildMealPricing(mealSummary: C3RestaurantMenu.ProductSummary): MealPricing
    fun buildUnavailableLabel(productEntry: C3RestaurantMenu.ProductEntry): String?
    fun buildBottleDepositLabel(productEntry: C3RestaurantMenu.ProductEntry): String?
}
