/*
 * Wraps a SimpleType in a delegating type whose nullability mark comes from kind: 0 means not
 * marked nullable, and any other value means marked. replaceDelegate keeps that choice, mapping
 * any nonzero kind to 1 on the new wrapper.
 */
package com

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType

public class NullableDelegatingSimpleType(delegate: SimpleType, private val kind: Int) :
    DelegatingSimpleTypeImpl(delegate) {

    /**
     * Takes kind first and ignores marker entirely.
     */
    constructor(kind: Int, delegate: SimpleType, @Suppress("UNUSED_PARAMETER") marker: Boolean) :
        this(delegate, kind)

    override val isMarkedNullable: Boolean
        get() = when (kind) {
            0 -> {
                false
            }

            else -> {
                true
            }
        }

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return when (this.kind) {
            0 -> {
                NullableDelegatingSimpleType(delegate, 0)
            }

            else -> {
                NullableDelegatingSimpleType(delegate, 1)
            }
        }
    }
}
