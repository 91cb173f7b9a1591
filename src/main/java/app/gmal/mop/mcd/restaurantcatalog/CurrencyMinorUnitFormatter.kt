/*
 * Declares one conversion that turns a Double price into an Int.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface CurrencyMinorUnitFormatter {
    fun toCurrencyMinorUnit(price: Double): Int
}
