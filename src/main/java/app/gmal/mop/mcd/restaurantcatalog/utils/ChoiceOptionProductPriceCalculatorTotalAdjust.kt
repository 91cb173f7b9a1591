/*
 * Puts one choice slot's prices into the array form that choiceAdjust evaluates. The base price is
 * fixed once at construction. Each adjust call places its price at the same index and passes no
 * selected choices.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.mcd.restaurantcatalog.service.mutableListOfSize

class ChoiceOptionProductPriceCalculatorTotalAdjust(
    private val slot: Int,
    private val expression: String,
    basePrice: Int,
    private val choiceAdjust: ProductPriceCalculatorChoiceAdjust,
) : ProductPriceCalculatorTotalAdjust {
    private val size: Int = slot + 1
    /**
     * Size is slot + 1, so index slot is the last entry. For slot 2 this holds [null, null,
     * basePrice].
     */
    private val basePrices: MutableList<Int?> = mutableListOfSize<Int?>(size, null).also { it[slot] = basePrice }

    override fun adjust(price: Int): Int {
        val grillPrices: MutableList<Int?> = mutableListOfSize<Int?>(size, null).also { it[slot] = price }
        return choiceAdjust.adjust(expression, basePrices, grillPrices, emptyList())
    }
}
