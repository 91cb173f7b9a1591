/*
 * Maps each aggregated value to exactly one display value, formatting per-item and total figures
 * through the product's repository.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.flow.FlowCollector

class TotalValuesFlowMapCollector(
    private val collector: FlowCollector<Product.Values>,
    private val product: Product
) : FlowCollector<Product.AggregatedValues> {

    override suspend fun emit(value: Product.AggregatedValues) {
        with(value) {
            collector.emit(
                Product.Values(
                    showValues = totalPrice > 0.0,
                    showCalories = product.repository.canFormatEnergy(totalEnergy)
                            && !product.repository.hideNutritionValues(),
                    pricePerItem = product.repository.formatCurrency(totalPrice),
                    priceTotal = product.repository.formatCurrency(totalPrice * quantity),
                    caloriesPerItem = product.repository.formatEnergy(totalEnergy),
                    caloriesTotal = product.repository.formatEnergy(totalEnergy * quantity),
                    quantity = quantity,
                )
            )
        }
    }
}
