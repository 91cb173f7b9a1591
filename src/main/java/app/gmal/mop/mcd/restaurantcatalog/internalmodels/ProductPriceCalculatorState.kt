/*
 * Holds the price calculator's inputs keyed by CustomizationPath: an Int for each ingredient path,
 * an Int for each extra path, and a set of chosen paths.
 */
package app.gmal.mop.mcd.restaurantcatalog.internalmodels

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath

data class ProductPriceCalculatorState(
        val ingredients: Map<CustomizationPath, Int>,
        val extras: Map<CustomizationPath, Int>,
        val choices: Set<CustomizationPath>
) {

    companion object {
        /**
         * Starting state in which no path has any ingredient, extra or choice.
         */
        fun createEmptyState(): ProductPriceCalculatorState {
            return ProductPriceCalculatorState(
                    ingredients = emptyMap(),
                    extras = emptyMap(),
                    choices = emptySet()
            )
        }
    }
}
