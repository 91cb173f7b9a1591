/*
 * Defines the pricing contract for one catalog item, plus factories for currency formatters and
 * mappers and a list-filling helper. Price queries take a customization path that defaults to the
 * item's own id turned into a path, so calling without arguments prices the base item.
 */
package app.gmal.mop.mcd.restaurantcatalog.service

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogItem
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceCalculatorState
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductPriceValue
import app.gmal.mop.mcd.restaurantcatalog.itemComp
import app.gmal.mop.mcd.restaurantcatalog.toPath
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMajorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitFormatter
import app.gmal.mop.mcd.restaurantcatalog.CurrencyMinorUnitMapper

interface ProductPriceCalculator {

    val item: RestaurantCatalogItem

    val state: ProductPriceCalculatorState

    fun priceValue(
        path: CustomizationPath = itemComp(item.id).toPath()
    ): ProductPriceValue

    fun price(path: CustomizationPath = itemComp(item.id).toPath()): Double

    fun calculateComponentPriceValue(
        path: CustomizationPath,
        quantity: Int
    ): ProductPriceValue
}

/**
 * Each factory returns only the interface, passing its argument straight to the implementation.
 */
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
 * Every slot holds the same default reference, so a mutable default is shared by all entries; a
 * negative size makes MutableList throw.
 */
internal fun <T> mutableListOfSize(size: Int, default: T): MutableList<T> {
    return MutableList(size) {
        default
    }
}
