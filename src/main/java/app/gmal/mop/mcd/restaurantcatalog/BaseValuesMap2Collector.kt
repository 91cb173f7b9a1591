/*
 * Turns each incoming quantity into a Product.Values. It looks up the product's unit price and
 * energy in its repository, then formats both the unit figures and the totals for that quantity.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class BaseValuesMap2Collector(
    private val collector: FlowCollector<Product.Values>,
    private val product: Product
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {

        val quantity = value
        // A missing price becomes 0.0, so hasPrice is false and both price strings are formatted
        // from zero.
        val price = product.repository.findPriceById(product.item.id) ?: 0.0
        val energy = product.repository.findEnergyById(product.item.id)

        val hasPrice = price > 0.0
        val hasEnergy = product.repository.canFormatEnergy(energy) && !product.repository.hideNutritionValues()

        val formattedPrice = product.repository.formatCurrency(price)
        // The total is the unit price times the quantity. For example, 2.5 and 3 give 7.5 before
        // formatting.
        val formattedTotalAmount = product.repository.formatCurrency(price * quantity)
        val formattedEnergy = product.repository.formatEnergy(energy)
        // Null energy stays null here instead of being multiplied, and formatEnergy receives that
        // null.
        val formattedTotalEnergy = product.repository.formatEnergy(energy?.times(quantity))

        collector.emit(
            Product.Values(
                hasPrice = hasPrice,
                hasEnergy = hasEnergy,
                formattedPrice = formattedPrice,
                formattedTotalAmount = formattedTotalAmount,
                formattedEnergy = formattedEnergy,
                formattedTotalEnergy = formattedTotalEnergy,
                quantity = quantity
            )
        )
    }
}
