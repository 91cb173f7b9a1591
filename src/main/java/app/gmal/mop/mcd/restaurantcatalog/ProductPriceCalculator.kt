/*
 * Interface for pricing an item under its customization state; price and priceValue default to a
 * path built from item.id through itemComp.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface ProductPriceCalculator {
    val item: RestaurantCatalogItem
    val state: ProductPriceCalculatorState

    fun price(
        path: CustomizationPath = itemComp(item.id).toPath(),
    ): Double

    fun priceValue(
        path: CustomizationPath = itemComp(item.id).toPath(),
    ): ProductPriceValue

    fun calculateComponentPriceValue(
        path: CustomizationPath, quantity: Int,
    ): ProductPriceValue
}
