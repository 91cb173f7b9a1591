package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper
import kotlin.math.pow
import kotlin.math.roundToInt

/**
 * Prices come from the backend as whole numbers with [precision] implied decimals: 1234 with a
 * precision of 2 is 12.34.
 */
class CurrencyMajorUnitFormatterImplementation(private val precision: Int) : CurrencyMajorUnitFormatter {
    override fun toCurrencyMajorUnit(price: Int): Double = price / 10.0.pow(precision)
}

/**
 * The inverse of [CurrencyMajorUnitFormatterImplementation]: 12.34 with a precision of 2 is 1234.
 */
class CurrencyMinorUnitFormatterImplementation(private val precision: Int) : CurrencyMinorUnitFormatter {
    override fun toCurrencyMinorUnit(price: Double): Int = (price * 10.0.pow(precision)).roundToInt()
}

/**
 * Scales a backend price by 10 to the [powerRoot] to reach the payment provider's minor units.
 */
class CurrencyMinorUnitMapperImplementation(private val powerRoot: Int) : CurrencyMinorUnitMapper {
    override fun toCurrencyMinorUnit(price: Int): Double = price * 10.0.pow(powerRoot)
}
