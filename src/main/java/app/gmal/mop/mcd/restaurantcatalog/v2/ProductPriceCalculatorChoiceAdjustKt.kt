/*
 * Names the two JavaScript arguments that adjust expressions use to read base prices and grill
 * prices.
 */
@file:JvmName("ProductPriceCalculatorChoiceAdjustKt")

package app.gmal.mop.mcd.restaurantcatalog.v2

import app.gmal.mop.javascript.JavascriptName

internal val ADJUST_BASE_PRICE_ARRAY_ARG = JavascriptName("b")
internal val ADJUST_GRILL_PRICE_ARRAY_ARG = JavascriptName("p")
