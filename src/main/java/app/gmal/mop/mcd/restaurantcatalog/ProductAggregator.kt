/*
 * Builds a product's aggregated values from the quantity, the rounded base price and an energy
 * total. The energy total sums the energy of each customization pair, then adds the item's own
 * energy from the repository. Quantity is passed through unchanged and is not applied to price or
 * energy here.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.mcd.restaurantcatalog.service.ProductPriceCalculator

private class ProductAggregator(
    private val product: Product,
) {
    fun aggregate(
        quantity: Int,
        customizations: CustomizationsMap,
        choices: ChoicesMap,
        priceCalculator: ProductPriceCalculator,
    ): Product.AggregatedValues {
        val customizationPairs = product.collectCustomizationPairs(
            customizations = customizations,
            choices = choices,
            ignoreSelectorPaths = emptyMap(),
        )

        val basePrice = round(priceCalculator.price())

        // The fold starts from EnergyValue(null, null), so a product with no customization pairs
        // keeps that empty value.
        var totalEnergy: EnergyValue = customizationPairs.fold(EnergyValue(null, null)) { sum, (customization, count) ->
            sum + product.calculateCustomizationEnergy(customization, count)
        }
        // With no stored energy for the item, the total stays customizations-only; a null sum also
        // falls back to that total.
        product.repository.findEnergyById(productCode = product.item.id)?.let {
            totalEnergy = it + totalEnergy ?: totalEnergy
        }

        return Product.AggregatedValues(
            quantity = quantity,
            price = basePrice,
            energy = totalEnergy,
        )
    }
}
