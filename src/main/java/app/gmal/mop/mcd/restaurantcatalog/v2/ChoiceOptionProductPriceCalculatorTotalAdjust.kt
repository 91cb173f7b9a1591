/*
 * Adjusts a total price by passing one slot's base and current prices to a choice adjuster along
 * with an expression.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

class ChoiceOptionProductPriceCalculatorTotalAdjust(
    private val slot: Int,
    private val expression: String,
    basePrice: Int,
    private val choiceAdjust: ProductPriceCalculatorChoiceAdjust
) : ProductPriceCalculatorTotalAdjust {

    private val slotCount = slot + 1

    private val basePrices = createPriceList(basePrice)

    /**
     * Builds a list of slotCount entries that is null except at slot; for example, slot 2 and
     * price 350 give [null, null, 350].
     */
    private fun createPriceList(price: Int) = mutableListOfSize<Int?>(slotCount, null).apply {
        this[slot] = price
    }

    override fun adjust(price: Int) = choiceAdjust.adjust(expression, basePrices, createPriceList(price))

}
