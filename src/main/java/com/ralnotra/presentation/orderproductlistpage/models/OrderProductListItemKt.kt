/*
 * Turns a restaurant catalog entry into a product list row and translates the row's labels through
 * the remote string repository. The factory maps each catalog type to the matching row type. It
 * fills each optional label (featured, unavailable, bottle deposit, meal title and meal price)
 * only when its condition holds, and leaves it null otherwise. The bottle-deposit lookup runs
 * twice, once for the visible additional label and once for the accessibility hint, so both read
 * the same note. The accessibility label is built as one comma-separated string.
 */
package com.ralnotra.presentation.orderproductlistpage.models

import app.gmal.mop.mcd.restaurantcatalog.AdditionalNote
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import com.ralnotra.core.PhraseKeys
import com.ralnotra.core.RemoteStringRepository

/**
 * Returns the first note of bottle-deposit type, or null when none matches; any later deposit
 * notes are ignored.
 */
private fun RestaurantCatalogItem.findBottleDepositNote(): AdditionalNote? {
    return additionalNote.firstOrNull { it.type == AdditionalNote.AdditionalNoteType.BottleDeposit }
}

/**
 * The featured flag comes from the caller, not the item, and only decides whether the featured
 * label is translated.
 */
internal fun OrderProductListItem.Companion.from(
    item: RestaurantCatalogItem,
    featured: Boolean,
    remoteStringRepository: RemoteStringRepository
): OrderProductListItem {
    return OrderProductListItem(
        price = item.price,
        type = when (item.type) {
            // This when has no else branch, so it must cover every catalog type, and a new type
            // needs a mapping here before it compiles.
            RestaurantCatalogItem.Type.Item -> OrderProductListItem.Type.Item
            RestaurantCatalogItem.Type.ItemAndMeals -> OrderProductListItem.Type.ItemAndMeals
            RestaurantCatalogItem.Type.ItemSizes -> OrderProductListItem.Type.ItemSizes
            RestaurantCatalogItem.Type.Meals -> OrderProductListItem.Type.Meals
        },
        id = item.id,
        featuredText = if (featured) {
            remoteStringRepository.translate(PhraseKeys.FEATURED_PRODUCT_LABEL)
        } else {
            null
        },
        image = item.thumbnailUrl,
        imageAccessibiltyString = item.imageAccessibilityString,
        alertLabel = if (item.isAvailable.not()) {
            // The alert label is set only for items that are not available; available items get
            // null.
            remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_UNAVAILABLE)
        } else {
            null
        },
        productName = item.name,
        productLabel = if (item.hasEnergy) {
            "${item.formattedPrice} ${item.formattedEnergy}"
        } else {
            // Without energy the label is the price alone; with energy the branch above joins
            // price and energy with one space, so "1.99" and "250 kcal" give "1.99 250 kcal".
            item.formattedPrice
        },
        productType = item.productType,
        productAdditionalLabel = item
            .findBottleDepositNote()?.let { note ->
                remoteStringRepository.translate(
                    PhraseKeys.ORDER_PRODUCTLIST_BOTTLE_DEPOSIT, mapOf(
                        "formattedPrice" to note.formattedPrice
                    )
                )
            },
        mealTitle = if (item.type == RestaurantCatalogItem.Type.ItemAndMeals) {
            // The meal title and meal label are both filled only for ItemAndMeals items, so the
            // two are either both set or both null.
            remoteStringRepository.translate(PhraseKeys.ORDER_PRODUCTLIST_MEAL)
        } else {
            null
        },
        mealLabel = if (item.type == RestaurantCatalogItem.Type.ItemAndMeals) {
            // Takes the price of the first meal option, or null when the item lists no meal
            // options.
            item.mealOptions.firstOrNull()?.price
        } else {
            null
        },
        accessibilityLabel = StringBuilder().apply {
            append(item.name)
            append(", ")
            append(item.formattedPrice)
            append(", ")
            if (item.formattedEnergy.isNotBlank()) {
                this.append(item.formattedEnergy)
            }
            // The meal_price placeholder uses the first meal option's price, the same value as the
            // meal label, and is left empty when there are no options.
            if (item.type == RestaurantCatalogItem.Type.ItemAndMeals) {
                append(", ")
                append(
                    remoteStringRepository.translate(
                        PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_MEAL_LABEL,
                        mapOf("meal_price" to (item.mealOptions.firstOrNull()?.price ?: ""))
                    )
                )
            }
        }.toString(),
        accessibilityHintLabel = item.findBottleDepositNote()?.let {
            // This uses the same note as productAdditionalLabel, but the placeholder key is
            // deposit_price, not formattedPrice.
            remoteStringRepository.translate(
                PhraseKeys.ORDER_PRODUCTLIST_PRODUCT_ACCESSIBILITY_HINT_LABEL,
                mapOf("deposit_price" to it.formattedPrice)
            )
        }
    )
}
