/*
 * Computes display values for a product's selected options. Option prices are summed over all
 * customization and choice paths, and component energy comes from the product. Both are formatted
 * per unit and times quantity, with flags deciding whether price and energy show.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.service.ProductPriceCalculator

private class ProductValuesCalculator(
    private val product: Product,
) {
    fun calculate(
        quantity: Int,
        customizations: CustomizationsMap,
        choices: ChoicesMap,
        priceCalculator: ProductPriceCalculator,
    ): Product.Values {
        // The running total is rounded after each added option price
        val prices = (customizations.keys + choices.keys).fold(0.0) { sum, path ->
            round(priceCalculator.price(path) + sum)
        }
        val energy = product.componentsTotalEnergy(customizations, choices)
        // Energy shows only when the repository can format it and nutrition values are not hidden.
        val showEnergy = product.repository.canFormatEnergy(energy) && !product.repository.hideNutritionValues()
        // The keys are a set union, so a path in both maps is priced once. For example, option
        // prices 0.5 and 0.25 total 0.75, which shows prices; a total of 0.0 hides them.
        val showPrices = prices > 0.0
        return Product.Values(
            showPrices = showPrices,
            showEnergy = showEnergy,
            product.repository.formatOptionCurrency(prices),
            product.repository.formatOptionCurrency(prices * quantity),
            product.repository.formatEnergy(energy),
            product.repository.formatEnergy(energy * quantity),
            0,
        )
    }
}
