/*
 * Adapts an AppendableFormatStructure of UTC-offset fields to the kotlinx-datetime builder
 * interfaces, so each offset format directive is appended straight into that structure.
 * createEmpty returns a new wrapper over its own empty structure rather than one sharing this
 * wrapper's structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.AbstractDateTimeFormatBuilder
import kotlinx.datetime.format.AbstractWithOffsetBuilder
import kotlinx.datetime.format.UtcOffsetFieldContainer
import kotlinx.datetime.internal.format.AppendableFormatStructure
import kotlinx.datetime.internal.format.FormatStructure

internal class FormatBuilderWrapper(override val actualBuilder: AppendableFormatStructure<UtcOffsetFieldContainer>) :
    AbstractDateTimeFormatBuilder<UtcOffsetFieldContainer, FormatBuilderWrapper>,
    AbstractWithOffsetBuilder {
    override fun addFormatStructureForOffset(structure: FormatStructure<UtcOffsetFieldContainer>) {
        actualBuilder.add(structure)
    }

    override fun createEmpty(): FormatBuilderWrapper =
        FormatBuilderWrapper(AppendableFormatStructure())
}
