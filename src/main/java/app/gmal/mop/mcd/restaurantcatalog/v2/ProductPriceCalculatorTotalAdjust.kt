package app.gmal.mop.mcd.restaurantcatalog.v2

/**
 * The total adjust component adjust the final price after all items has been summed
 */
interface ProductPriceCalculatorTotalAdjust {
    /**
     * Adjust price in cents
     */
    fun adjust(price: Int): Int
}
