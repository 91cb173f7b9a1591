/*
 * Lowers each price by a fixed delta, so the default 0 changes nothing.
 */
package app.gmal.mop.mcd.restaurantcatalog.utils

class ConstantProductPriceCalculatorTotalAdjust(val delta: Int = 0): ProductPriceCalculatorTotalAdjust {
    override fun adjust(price: Int): Int = price - delta
}
