/*
 * Converts restaurant category types between the repository's Restaurant.CategoryType and this
 * presentation enum, pairing constants by identical name. `from` maps inbound and `toCategoryType`
 * maps back, so a round trip returns the starting value.
 */
package com.ralnotra.presentation.restaurantfinderdetails.models

import com.ralnotra.repository.restaurant.models.Restaurant

/**
 * Any constant added here, or to Restaurant.CategoryType, also needs a branch in both `when`
 * expressions below, because neither has an else branch.
 */
enum class RestaurantOpeningHoursCategoryType {
    Lobby,
    NightMenu,
    Breakfast,
    McCafe,
    McWalk,
    Drivethru,
    Delivery,
    DeliveryGlovo,
    DeliveryWolt,
    /**
     * Unknown maps to Unknown in both directions.
     */
    Unknown;

    companion object {
        /**
         * For example, Restaurant.CategoryType.DeliveryWolt gives DeliveryWolt.
         */
        fun from(type: Restaurant.CategoryType): RestaurantOpeningHoursCategoryType {
            return when (type) {
                Restaurant.CategoryType.Lobby -> Lobby
                Restaurant.CategoryType.NightMenu -> NightMenu
                Restaurant.CategoryType.Breakfast -> Breakfast
                Restaurant.CategoryType.McCafe -> McCafe
                Restaurant.CategoryType.McWalk -> McWalk
                Restaurant.CategoryType.Drivethru -> Drivethru
                Restaurant.CategoryType.Delivery -> Delivery
                Restaurant.CategoryType.DeliveryGlovo -> DeliveryGlovo
                Restaurant.CategoryType.DeliveryWolt -> DeliveryWolt
                Restaurant.CategoryType.Unknown -> Unknown
            }
        }

        /**
         * This extension is declared inside the companion, so callers need it in scope, for
         * example through an import, to call it on a constant.
         */
        fun RestaurantOpeningHoursCategoryType.toCategoryType(): Restaurant.CategoryType {
            return when (this) {
                Breakfast -> Restaurant.CategoryType.Breakfast
                Lobby -> Restaurant.CategoryType.Lobby
                NightMenu -> Restaurant.CategoryType.NightMenu
                McCafe -> Restaurant.CategoryType.McCafe
                McWalk -> Restaurant.CategoryType.McWalk
                Drivethru -> Restaurant.CategoryType.Drivethru
                Delivery -> Restaurant.CategoryType.Delivery
                DeliveryGlovo -> Restaurant.CategoryType.DeliveryGlovo
                DeliveryWolt -> Restaurant.CategoryType.DeliveryWolt
                Unknown -> Restaurant.CategoryType.Unknown
            }
        }
    }
}
