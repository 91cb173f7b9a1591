/*
 * Handles the day-of-month field as an unsigned number whose digit rules come from its Padding:
 * ZERO requires at least two digits, SPACE pads to width two, and NONE does neither. Two
 * directives are equal, and hash alike, exactly when their paddings match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.UnsignedIntFieldFormatDirective

internal class DayPaddingDirective(
    val padding: Padding
) : UnsignedIntFieldFormatDirective(UnsignedFieldSpecs.spec, if (padding == Padding.ZERO) 2 else 1, if (padding == Padding.SPACE) 2 else null) {
    override val builderRepresentation: String
        get() = when (padding) {
            // ZERO is written as a bare day(), while any other mode names its padding in the call.
            Padding.ZERO -> "day()"
            else -> "day(${padding.toKotlinCode()})"
        }

    override fun equals(other: Any?): Boolean {
        return other is DayPaddingDirective && padding == other.padding
    }

    override fun hashCode(): Int = padding.hashCode()
}
