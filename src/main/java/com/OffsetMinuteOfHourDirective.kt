@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.UnsignedIntFieldFormatDirective

/**
 * Format directive for the minutes part of a UTC offset, printed through
 * OffsetFormatFields.offsetMinutes, where the padding alone decides both the field widths and the
 * builder text.
 */
class OffsetMinuteOfHourDirective(
    val padding: Padding,
) : UnsignedIntFieldFormatDirective<OffsetFields.MutableFields>(
    OffsetFormatFields.offsetMinutes,
    if (padding == Padding.ZERO) 2 else 1,
    if (padding == Padding.SPACE) 2 else null
) {

    override val builderRepresentation: String
        get() = when (padding) {
            Padding.NONE -> "offsetMinutesOfHour()"
            else -> "offsetMinutesOfHour(${padding.toKotlinCode()})"
        }

    /**
     * Two directives count as equal exactly when their padding matches.
     */
    override fun equals(other: Any?): Boolean =
        other is OffsetMinuteOfHourDirective && padding == other.padding

    override fun hashCode(): Int = padding.hashCode()
}
