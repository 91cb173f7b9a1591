/*
 * Writes and reads the month field as a name from a MonthNames list. Two directives are equal when
 * their name lists are equal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.toKotlinCode
import kotlinx.datetime.internal.format.NamedUnsignedIntFieldFormatDirective

/**
 * A formatting directive that writes and reads the month by its name from [monthNames].
 */
class MonthNameFormatDirective(names: MonthNames) :
    NamedUnsignedIntFieldFormatDirective(MonthFieldSpecs.month, names.names, "monthName") {
    val monthNames: MonthNames = names

    /**
     * equals and hashCode both use only the names list, so they stay consistent.
     */
    override fun equals(other: Any?) = other is MonthNameFormatDirective && monthNames.names == other.monthNames.names

    override fun hashCode(): Int = monthNames.names.hashCode()

    /**
     * Gives the builder call that recreates this directive, with the names written out as Kotlin
     * code.
     */
    override val builderRepresentation: String
        get() = "monthName(${monthNames.toKotlinCode()})"
}
