package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper
import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceValue

/**
 * Prices parts of item, using selections held in state.
 */
interface ProductPriceCalculator {
    val item: RestaurantCatalogItem
    val state: ProductPriceCalculatorState
    fun priceValue(path: CustomizationPath) : ProductPriceValue
    /**
     * Gives the same value as priceValue(path).price.
     */
    fun price(path: CustomizationPath): Double
    fun calculateComponentPriceValue(path: CustomizationPath, quantity: Int): ProductPriceValue
}

fun getCurrencyMajorUnitFormatter(precision: Int): CurrencyMajorUnitFormatter {
    return CurrencyMajorUnitFormatterImplementation(precision = precision)
}

fun getCurrencyMinorUnitFormatter(precision: Int): CurrencyMinorUnitFormatter {
    return CurrencyMinorUnitFormatterImplementation(precision = precision)
}

fun getCurrencyMinorUnitMapper(powerRoot: Int): CurrencyMinorUnitMapper {
    return CurrencyMinorUnitMapperImplementation(powerRoot = powerRoot)
}

/**
 * Every slot holds the same default reference.
 */
internal fun <T> mutableListOfSize(size: Int, default: T): MutableList<T> {
    return MutableList(size) {
        default
    }
}
