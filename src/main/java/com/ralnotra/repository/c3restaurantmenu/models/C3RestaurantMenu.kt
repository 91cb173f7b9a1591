/*
 * Describes a restaurant menu as a tree of immutable data classes with no behaviour of their own.
 * A menu holds one daypart, whose schedule maps weekdays to time ranges and whose groups nest
 * subgroups down to product entries. Fees and deposits share the Fee type.
 */
package com.ralnotra.repository.c3restaurantmenu.models

import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalTime

data class C3RestaurantMenu(
    val menuVersion: Long?,
    val currency: Currency,
    val pricing: PricingType,
    val daypart: Daypart,
    val language: String,
    val availableLanguages: List<String>,
    val fees: List<Fee>,
    val deposits: List<Fee>
) {
    enum class PricingType {
        GROSS,
        NET
    }

    data class Currency(
        val symbol: String,
        val decimalDigits: Int,
        val decimalSeparator: String,
        val thousandSeparator: String
    )

    /**
     * Nothing checks that from precedes to, so a range such as 22:00 to 02:00 can be built.
     */
    data class TimeRange(
        val from: LocalTime,
        val to: LocalTime
    )

    data class Daypart(
        val id: Long,
        val localizedName: String,
        val schedule: Map<DayOfWeek, List<TimeRange>>,
        val groups: List<Group>
    )

    /**
     * Since subGroups holds the same type, nesting depth is unbounded and any walk over products
     * must recurse.
     */
    data class Group(
        val id: Long,
        val localizedName: String,
        val imageUrl: String?,
        val imageAltText: String?,
        val showFeaturedProduct: Boolean,
        val subGroups: List<Group>,
        val products: List<ProductEntry>
    )

    /**
     * The product is required, while mealVariant may be null.
     */
    data class ProductEntry(
        val product: ProductSummary,
        val itemType: ItemType,
        val mealVariant: ProductSummary?
    )

    data class ProductSummary(
        val id: Long,
        val localizedName: String,
        val imageUrl: String?,
        val imageAltText: String?,
        val basePrice: Long,
        val energyMj: Long?,
        val available: Boolean
    )

    enum class ItemType {
        SINGLE_ITEM,
        ITEM_AND_MEALS,
        ITEM_WITH_SIZES,
        MEALS
    }

    /**
     * Both flags, and each option's quantity and amount, are Strings, so readers must parse them.
     */
    data class Fee(
        val id: Long,
        val localizedName: String?,
        val type: String?,
        val isActive: String,
        val isApplicable: String,
        val default: Long,
        val options: List<FeeOption>
    ) {
        data class FeeOption(
            val quantity: String,
            val amount: String
        )
    }
}
