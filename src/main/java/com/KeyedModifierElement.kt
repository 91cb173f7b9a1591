/*
 * A modifier element whose equality and hash depend only on key, valueOne and valueTwo, so the two
 * functions passed to the superclass never affect comparison.
 */
package com

import androidx.compose.ui.c

class KeyedModifierElement(
    key: String,
    valueOne: Any?,
    valueTwo: Any?,
    function1: Function1<Any?, Unit>,
    function2: Function3<Any?, Any?, Any?, Any?>
) : c(function1, function2) {

    val key: String = key
    val valueOne: Any? = valueOne
    val valueTwo: Any? = valueTwo

    override fun equals(other: Any?): Boolean {
        if (other is KeyedModifierElement) {
            val h = other
            if (key == h.key && valueOne == h.valueOne && valueTwo == h.valueTwo) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // This is a 31-multiplier hash with nulls counted as 0; for example, a key hashing to 1
        // with both values null gives (1*31+0)*31+0 = 961.
        val i = key.hashCode() * 31
        val hashCodeA = if (valueOne != null) valueOne.hashCode() else 0
        val i2 = (i + hashCodeA) * 31
        val hashCodeB = if (valueTwo != null) valueTwo.hashCode() else 0
        return i2 + hashCodeB
    }
}
