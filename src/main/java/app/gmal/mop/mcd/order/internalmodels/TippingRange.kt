/*
 * Pairs a minimum and maximum tip value; neither bound is checked here.
 */
package app.gmal.mop.mcd.order.internalmodels

data class TippingRange(
    val min: Int,
    val max: Int
)
