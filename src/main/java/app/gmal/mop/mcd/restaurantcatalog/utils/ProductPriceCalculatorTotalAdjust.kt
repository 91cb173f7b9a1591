/*
 * Turns one price into an adjusted price. The implementations shown either subtract a constant or
 * evaluate a script.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

interface ProductPriceCalculatorTotalAdjust {
    fun adjust(price: Int): Int
}
