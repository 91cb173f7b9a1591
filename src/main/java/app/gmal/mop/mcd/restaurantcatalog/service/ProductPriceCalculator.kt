package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.toPath

interface ProductPriceCalculator {

    val item: RestaurantCatalogItem

    val state: ProductPriceCalculatorState

    /**
     * Both defaults build a path from the item's own id, so omitting it prices the top-level item.
     */
    fun priceValue(
        path: CustomizationPath = itemComp(item.id).toPath()
    ): ProductPriceValue

    fun price(path: CustomizationPath = itemComp(item.id).toPath()): Double

    fun calculateComponentPriceValue(
        path: CustomizationPath,
        quantity: Int
    ): ProductPriceValue
}
