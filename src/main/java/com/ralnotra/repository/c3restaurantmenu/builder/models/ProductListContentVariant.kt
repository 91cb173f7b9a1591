/*
 * Maps the product list layout variant named by a remote config string onto an enum value.
 */
package com.ralnotra.repository.c3restaurantmenu.builder.models

enum class ProductListContentVariant {
    MINIMAL,
    MEAL_BADGE,
    MEAL_PRICE;

    companion object {
        private const val VALUE_MINIMAL = "minimal"
        private const val VALUE_MEAL_BADGE = "mealBadge"
        private const val VALUE_MEAL_PRICE = "mealPrice"

        /**
         * Matching is exact and case-sensitive, so null or any other string, such as MealPrice,
         * falls back to MINIMAL.
         */
        fun fromRemoteConfigValue(value: String?): ProductListContentVariant {
            return when (value) {
                VALUE_MINIMAL -> MINIMAL
                VALUE_MEAL_BADGE -> MEAL_BADGE
                VALUE_MEAL_PRICE -> MEAL_PRICE
                else -> MINIMAL
            }
        }
    }
}
