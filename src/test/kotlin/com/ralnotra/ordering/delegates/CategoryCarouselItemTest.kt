package com.ralnotra.ordering.delegates

import app.gmal.mop.mcd.restaurantcatalog.EnergyValue
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogGroup
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import org.junit.Assert.assertFalse
import org.junit.Test

class CategoryCarouselItemTest {
    private fun product(name: String, price: String) = RestaurantCatalogItem(
        null, 1, RestaurantCatalogItem.Type.Item, 0, null, null, null, name, name, name,
        EnergyValue(null, null), false, false, "", makeItMeal = false, hasMandatoryChoices = false, isAvailable = true
    ).apply { formattedPriceProvider = { price } }

    private fun carousel(vararg highlighted: RestaurantCatalogItem) = CategoryCarouselItem(
        RestaurantCatalogGroup(1, null, null, null, "Burgers", "Burgers", items = highlighted.toList(),
            highlightedItems = highlighted.toList(), hideMealPriceInListing = false)
    )

    @Test
    fun otherHighlightedProductsOrPricesAreAContentChange() {
        val shown = carousel(product("Cheeseburger", "1.00"))
        assertFalse(shown.isContentTheSame(carousel(product("Hamburger", "1.00"))))
        assertFalse(shown.isContentTheSame(carousel(product("Cheeseburger", "1.20"))))
    }
}
