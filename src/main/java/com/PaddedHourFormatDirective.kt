@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.UnsignedIntFieldFormatDirective

/**
 * Hour field format directive with configurable padding.
 */
internal class PaddedHourFormatDirective(
    val padding: Padding,
) : UnsignedIntFieldFormatDirective(
    DateTimeFields.hourField,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null,
) {
    /**
     * Only ZERO leaves out the padding argument in the builder string.
     */
    override fun getBuilderRepresentation(): String = when (padding) {
        Padding.ZERO -> "hour()"
        else -> "hour(${padding.toKotlinCode()})"
    }

    /**
     * Padding alone decides equality, because it fixes every constructor argument. This matches
     * hashCode.
     */
    override fun equals(other: Any?): Boolean = other is PaddedHourFormatDirective && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
