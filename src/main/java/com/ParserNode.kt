/*
 * Immutable holder for a parser position: a copyable value, the parser structure in use and an
 * index, all exposed as plain JVM fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import kotlinx.datetime.internal.format.parser.Copyable
import kotlinx.datetime.internal.format.parser.ParserStructure

class ParserNode(copyable: Copyable<*>?, parserStructure: ParserStructure<*>, position: Int) {
    @JvmField
    val copyable: Any? = copyable

    @JvmField
    val parserStructure: ParserStructure<*> = parserStructure

    @JvmField
    val position: Int = position
}
