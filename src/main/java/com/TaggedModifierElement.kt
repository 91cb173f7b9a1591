/*
 * Holds a key and a value next to inspector info and a modifier factory that go to its superclass.
 * Equality and hashing use key and value only, so instances with different lambdas still compare
 * equal.
 */
package com

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo

class TaggedModifierElement(val key: String, val value: Any?,
                            inspectorInfo: Function1<InspectorInfo, Unit?>,
                            factory: Function3<Modifier?, Composer?, Int?, Modifier?>) :
    androidx.compose.ui.c(inspectorInfo, factory) {
    public override fun equals(other: Any?): Boolean {
        return ((other is TaggedModifierElement) && this.key == other.key &&
                value == other.value)
    }

    public override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination, with a null value counting as 0; for example,
        // a key hash of 5 with a null value gives 155.
        return this.key.hashCode() * 31 + (if (value != null) value.hashCode() else 0)
    }
}
