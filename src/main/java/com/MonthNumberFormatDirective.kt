@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.UnsignedIntFieldFormatDirective

/**
 * Format directive for the month number; zero padding requires two digits, space padding pads to two.
 */
class MonthNumberFormatDirective(val padding: Padding) : UnsignedIntFieldFormatDirective<DateTimeComponents>(DateFieldSpecs.monthNumber, if (padding == Padding.ZERO) 2 else 1, if (padding == Padding.SPACE) 2 else null) {

    /**
     * Only padding decides equality, so two directives with equal padding are interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is MonthNumberFormatDirective && padding == other.padding) {
            result = true
        }
        return result
    }

    override val builderRepresentation: String get() {
        // ZERO prints as monthNumber(); other paddings append their Kotlin code as the argument.
        return if (padding == Padding.ZERO)
            "monthNumber()"
        else
            "monthNumber(${padding.toKotlinCode()})"
    }

    /**
     * Hashes padding alone, consistent with equals.
     */
    override fun hashCode(): Int = padding.hashCode()
}
