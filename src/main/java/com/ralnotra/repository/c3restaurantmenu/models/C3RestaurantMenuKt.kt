@file:JvmName("C3RestaurantMenuKt")

package com.ralnotra.repository.c3restaurantmenu.models

import app.renridex.api.menubff.v1.models.ItemTypeV1
import app.renridex.api.menubff.v1.models.MenuResponseV1

internal fun MenuResponseV1.toDomain(
) = C3RestaurantMenu(
    menuVersion = menuVersion,
    currency = C3RestaurantMenu.Currency(
        symbol = currency.symbol,
        decimalDigits = currency.decimalDigits,
        decimalSeparator = currency.decimalSeparator,
        thousandSeparator = currency.thousandSeparator
    ),
    pricing = when (pricing) {
        // The when is an exhaustive expression with no else, so a new API pricing value stops
        // compilation here until it is mapped.
        MenuResponseV1.PricingType.NET -> C3RestaurantMenu.PricingType.NET
        MenuResponseV1.PricingType.GROSS -> C3RestaurantMenu.PricingType.GROSS
    },
    daypart = C3RestaurantMenu.Daypart(
        id = daypart.id,
        localizedName = daypart.localizedName,
        schedule = daypart.schedule.mapValues { (_, daypartSchedule) ->
            daypartSchedule.map { time ->
                C3RestaurantMenu.TimeRange(
                    from = time.from,
                    to = time.to
                )
            }
        },
        groups = daypart.groups.map {
            it.toDomainGroup()
        }
    ),
    language = language,
    availableLanguages = availableLanguages,
    fees = fees.map { it.toDomainFee() },
    deposits = deposits.map { it.toDomainFee() }
)

/**
 * Calls itself for every nested group, so the recursion ends at groups whose groups list is empty.
 * The result keeps the API's nesting depth.
 */
private fun MenuResponseV1.Group.toDomainGroup(): C3RestaurantMenu.Group =
    C3RestaurantMenu.Group(
        id = id,
        localizedName = localizedName,
        imageUrl = imageUrl,
        imageAltText = imageAltText,
        showFeaturedProduct = showFeaturedProduct,
        subGroups = groups.map { it.toDomainGroup() },
        products = products.map {
            // The product summary copies the same seven fields as the meal variant below. A null
            // mealVariant stays null; otherwise it becomes an identically built ProductSummary.
            C3RestaurantMenu.ProductEntry(
                product = C3RestaurantMenu.ProductSummary(
                    id = it.product.id,
                    localizedName = it.product.localizedName,
                    imageUrl = it.product.imageUrl,
                    imageAltText = it.product.imageAltText,
                    basePrice = it.product.basePrice,
                    energyMj = it.product.energyMj,
                    available = it.product.available
                ),
                itemType = when (it.itemType) {
                    // As with pricing, there is no else branch, so any new API item type must be
                    // added here before this compiles.
                    ItemTypeV1.SINGLE_ITEM -> C3RestaurantMenu.ItemType.SINGLE_ITEM
                    ItemTypeV1.ITEM_AND_MEALS -> C3RestaurantMenu.ItemType.ITEM_AND_MEALS
                    ItemTypeV1.ITEM_WITH_SIZES -> C3RestaurantMenu.ItemType.ITEM_WITH_SIZES
                    ItemTypeV1.MEALS -> C3RestaurantMenu.ItemType.MEALS
                },
                mealVariant = it.mealVariant?.let { mealVariant ->
                    C3RestaurantMenu.ProductSummary(
                        id = mealVariant.id,
                        localizedName = mealVariant.localizedName,
                        imageUrl = mealVariant.imageUrl,
                        imageAltText = mealVariant.imageAltText,
                        basePrice = mealVariant.basePrice,
                        energyMj = mealVariant.energyMj,
                        available = mealVariant.available
                    )
                }
            )
        }
    )

/**
 * Used for both fees and deposits. Each option's quantity and amount are copied unchanged, and an
 * empty options list gives an empty list.
 */
private fun MenuResponseV1.Fee.toDomainFee(): C3RestaurantMenu.Fee =
    C3RestaurantMenu.Fee(
        id = id,
        localizedName = localizedName,
        type = type,
        isActive = isActive,
        isApplicable = isApplicable,
        default = default,
        options = options.map { option ->
            C3RestaurantMenu.Fee.FeeOption(
                quantity = option.quantity,
                amount = option.amount,
            )
        }
    )
