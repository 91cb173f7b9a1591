/*
 * Builds a time format by appending each structure to the wrapped AppendableFormatStructure. The
 * file-level suppression lets it reach the library's internal format types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.format.AbstractWithTimeBuilder
import kotlinx.datetime.format.TimeFieldContainer
import kotlinx.datetime.internal.format.AppendableFormatStructure
import kotlinx.datetime.internal.format.FormatStructure

internal class AppendableDateTimeFormatBuilder(
    override val actualBuilder: AppendableFormatStructure<TimeFieldContainer>
) : AbstractDateTimeFormatBuilder<TimeFieldContainer, AppendableDateTimeFormatBuilder>, AbstractWithTimeBuilder {

    override fun addFormatStructureForTime(structure: FormatStructure<TimeFieldContainer>) {
        actualBuilder.add(structure)
    }

    /**
     * Each empty builder gets a fresh structure, so parts appended to it are not added to this
     * builder's structure.
     */
    override fun createEmpty(): AppendableDateTimeFormatBuilder {
        return AppendableDateTimeFormatBuilder(AppendableFormatStructure())
    }
}
