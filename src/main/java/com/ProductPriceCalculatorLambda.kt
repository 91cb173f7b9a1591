/*
 * Adapts an untyped three-argument suspend call into one product's price calculator. It casts the
 * two maps and the set to CustomizationPath-keyed types, wraps them in state, and passes that
 * state to the product.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.Product
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState

class ProductPriceCalculatorLambda(
    private val product: Product,
) : suspend (Map<*, *>, Map<*, *>, Set<*>) -> Any? {
    override suspend fun invoke(
        options: Map<*, *>,
        prices: Map<*, *>,
        selected: Set<*>,
    ): Any? {
        // These casts are unchecked, so a wrong key or element type fails only when the state
        // reads it.
        @Suppress("UNCHECKED_CAST")
        val state = ProductPriceCalculatorState(
            options as Map<CustomizationPath, Int>, prices as Map<CustomizationPath, Int>, selected as Set<CustomizationPath>
        )
        return product.createProductPriceCalculator(state)
    }
}
