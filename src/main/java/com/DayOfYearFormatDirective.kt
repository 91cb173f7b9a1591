@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.UnsignedIntFieldFormatDirective

/**
 * Format directive for the day of year.
 *
 * @param padding the padding to use for the day of year.
 */
public class DayOfYearFormatDirective(

    public val padding: Padding
) : UnsignedIntFieldFormatDirective(
    UnsignedFieldSpecs.dayOfYear,
    if (padding == Padding.ZERO) 3 else 1,
    if (padding == Padding.SPACE) 3 else null
) {
    /**
     * Only the padding decides equality, matching hashCode.
     */
    override fun equals(other: Any?): Boolean =
        other is DayOfYearFormatDirective && this.padding == other.padding

    override fun hashCode(): Int = padding.hashCode()

    /**
     * For example, day 5 formats as "005" with ZERO, "  5" with SPACE and "5" with NONE.
     */
    override val builderRepresentation: String
        get() = when (padding) {
            Padding.ZERO -> "dayOfYear()"
            else -> "dayOfYear(${padding.toKotlinCode()})"
        }
}
