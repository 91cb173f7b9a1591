/*
 * Adds an inclusive in check for TippingRange: with min 5 and max 10, 10 is accepted and 11
 * rejected.
 */
@file:JvmName("ModelKt")

package app.gmal.mop.mcd.order.internalmodels

operator fun TippingRange.contains(value: Int): Boolean {
    return this.min <= value && value <= this.max
}
