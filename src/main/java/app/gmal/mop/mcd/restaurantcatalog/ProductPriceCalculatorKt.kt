/*
 * Holds a shared empty calculator state and a helper that adds price values together.
 */
package app.gmal.mop.mcd.restaurantcatalog

val EmptyProductPriceCalculatorState = ProductPriceCalculatorState(
    ingredients = mapOf(),
    extras = mapOf(),
    choices = setOf(),
)

/**
 * Folds left and keeps the first value's path and unitPrice, rounding the running price after each
 * addition; an empty iterable makes reduce throw.
 */
fun Iterable<ProductPriceValue>.sum(): ProductPriceValue = reduce { acc, value ->
    ProductPriceValue(
        path = acc.path,
        price = (value.price + acc.price).round(),
        unitPrice = acc.unitPrice,
    )
}
