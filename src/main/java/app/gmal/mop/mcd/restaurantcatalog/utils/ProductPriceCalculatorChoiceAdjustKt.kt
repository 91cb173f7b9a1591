/*
 * Names the JavaScript variables through which adjust expressions read the three price arrays.
 */
@file:JvmName("ProductPriceCalculatorChoiceAdjustKt")

package app.gmal.mop.mcd.restaurantcatalog.utils

import app.gmal.mop.javascript.JavascriptName

internal val basePricesName = JavascriptName("b")
internal val grillPricesName = JavascriptName("p")
internal val selectedChoiceName = JavascriptName("s")
