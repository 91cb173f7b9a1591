/*
 * Helpers for the price calculator: major-unit price values and pre-filled lists.
 */
@file:JvmName("ProductPriceCalculatorV2Kt")

package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import app.gmal.mop.mcd.restaurantcatalog.ProductPriceValue

/**
 * For example, a price of 1299 and a unit price of 999 become 12.99 and 9.99.
 */
internal fun createProductPriceValueWithMinorUnit(path: CustomizationPath, price: Int, unitPrice: Int): ProductPriceValue {
    return ProductPriceValue(path, price.toCurrencyMajorUnit(), unitPrice.toCurrencyMajorUnit())
}

/**
 * Pre-filling lets callers assign by index straight away, which an empty list of that capacity
 * would reject.
 */
fun <T> mutableListOfSize(size: Int, fill: T): MutableList<T> {
    val list = ArrayList<T>(size)
    repeat(size) {
        list.add(fill)
    }
    return list
}

// Prices are kept in minor units (hundredths of the currency)
fun Int.toCurrencyMajorUnit(): Double = this / 100.0
