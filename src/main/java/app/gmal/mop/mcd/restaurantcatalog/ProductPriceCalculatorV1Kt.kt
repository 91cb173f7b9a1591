/*
 * Holds constants and small helpers for the V1 calculator: a reference-price path component,
 * shortcuts that wrap a path and prices into a ProductPriceValue for a sequence or a sequence
 * builder, and a conversion from State.
 */
package app.gmal.mop.mcd.restaurantcatalog

import app.gmal.mop.state.State

const val CHOICE_OPTION_REFERENCE_PRICE_ID: Long = -2
const val CHOICE_OPTION_PLACEHOLDER_SLOT: Int = -1

/**
 * Item component that pairs the placeholder index -1 with the reference price id -2.
 */
val ChoiceOptionReferencePricePathComponent = CustomizationPath.Component(
    CustomizationPath.Component.Type.Item, CHOICE_OPTION_PLACEHOLDER_ID_IDX, CHOICE_OPTION_REFERENCE_PRICE_ID
)

private inline fun sequenceOf(
    path: CustomizationPath, price: Double, unitPrice: Double,
): Sequence<ProductPriceValue> = sequenceOf(
    ProductPriceValue(path, price, unitPrice)
)

private const val CHOICE_OPTION_PLACEHOLDER_ID: Long = -1
private const val CHOICE_OPTION_PLACEHOLDER_ID_IDX: Int = -1
const val FORCE_UPCHARGE_TAG = "FORCE_UPCHARGE"

private suspend fun SequenceScope<ProductPriceValue>.yield(
    path: CustomizationPath,
    price: Double,
    unitPrice: Double,
) = yield(ProductPriceValue(path, price, unitPrice))

/**
 * Copies the ingredients, extras and choices fields of State one to one.
 */
private fun State.toProductPriceCalculatorState() = ProductPriceCalculatorState(
    ingredients = ingredients,
    extras = extras,
    choices = choices,
)
