/*
 * Declares one conversion that turns an Int price into a Double.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface CurrencyMinorUnitMapper {
    fun toCurrencyMinorUnit(price: Int): Double
}
