/*
 * Tests whether a value equals the type, index or product code of one customization path
 * component, so an instance can serve as a one-argument predicate.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.CustomizationPath

/** Predicate that compares a value with one property of [component]; [mode] selects the property. */
class ComponentMatcher(
    val component: CustomizationPath.Component,
    val mode: Int,
) : Function1<Any?, Boolean> {
    override fun invoke(value: Any?): Boolean {
        // Modes 0, 3 and 5 compare the type, 2, 4 and 6 the product code, and 1 or any other mode
        // the index; for example, mode 7 with value 3 is true only when index is 3. A null value
        // or a value of another type makes the cast throw, so an Int passed in mode 2 throws
        // instead of returning false.
        return when (mode) {
            0 -> {
                (value as CustomizationPath.Component.Type) == component.type
            }
            1 -> {
                (value as Int) == component.index
            }
            2 -> {
                (value as Long) == component.productCode
            }
            3 -> {
                (value as CustomizationPath.Component.Type) == component.type
            }
            4 -> {
                (value as Long) == component.productCode
            }
            5 -> {
                (value as CustomizationPath.Component.Type) == component.type
            }
            6 -> {
                (value as Long) == component.productCode
            }
            else -> {
                (value as Int) == component.index
            }
        }
    }
}
