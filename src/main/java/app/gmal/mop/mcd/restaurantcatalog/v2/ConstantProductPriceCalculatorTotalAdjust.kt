/*
 * Adjusts a price by subtracting a fixed delta; the default delta of 0 leaves it unchanged.
 */
package app.gmal.mop.mcd.restaurantcatalog.v2

class ConstantProductPriceCalculatorTotalAdjust(val delta: Int = 0) :
    ProductPriceCalculatorTotalAdjust {

    override fun adjust(price: Int) = price - delta
}
