package com

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath
import kotlin.jvm.functions.Function1

/** Predicate that compares a value with one property of [component]; [mode] selects the property. */
class ComponentMatcher(
    val component: CustomizationPath.Component,
    val mode: Int,
) : Function1<Any?, Boolean> {
    override fun invoke(p1: Any?): Boolean {
        // Modes 0, 3 and 5 compare type, and 2, 4 and 6 compare productCode. Mode 1 and any other
        // mode compare index. A value of the wrong type throws ClassCastException instead of
        // returning false.
        return when (mode) {
            0 -> {
                (p1 as CustomizationPath.Component.Type) == component.type
            }
            1 -> {
                (p1 as Int) == component.index
            }
            2 -> {
                (p1 as Long) == component.productCode
            }
            3 -> {
                (p1 as CustomizationPath.Component.Type) == component.type
            }
            4 -> {
                (p1 as Long) == component.productCode
            }
            5 -> {
                (p1 as CustomizationPath.Component.Type) == component.type
            }
            6 -> {
                (p1 as Long) == component.productCode
            }
            else -> {
                (p1 as Int) == component.index
            }
        }
    }
}
