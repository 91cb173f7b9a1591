/*
 * Builds one step of a UTC offset format, in one of two modes picked by kind. Kind 0 registers
 * alternative parsing, with ParseAlternativeLambda(19) as the alternative and a kind 1 copy of
 * itself as the primary format. Any other kind writes the offset hours, then, subject to output,
 * whatever OutputFormatLambda builds.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.WhenToOutput
import kotlinx.datetime.format.alternativeParsing
import kotlinx.datetime.format.outputIfNeeded

class UtcOffsetFormatLambda(
    val output: WhenToOutput,
    val isNegative: Boolean,
    val altOutput: WhenToOutput,
    val kind: Int
) : Function1<DateTimeFormatBuilder.WithUtcOffset, Unit> {
    // kind 0 wraps the offset in alternative parsing; any other kind writes the hours and what follows them
    override fun invoke(offset: DateTimeFormatBuilder.WithUtcOffset) {
        when (kind) {
            0 -> offset.alternativeParsing(
                ParseAlternativeLambda(19),
                primaryFormat = UtcOffsetFormatLambda(output, isNegative, altOutput, 1)
            )
            else -> {
                offset.offsetHours()
                offset.outputIfNeeded(output, OutputFormatLambda(isNegative, altOutput, 11))
            }
        }
    }
}
