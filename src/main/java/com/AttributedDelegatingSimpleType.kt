/*
 * Wraps a SimpleType so that it carries a given TypeAttributes set, while everything else is
 * delegated to the wrapped type.
 */
package com

import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleTypeImpl
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

class AttributedDelegatingSimpleType(
    delegate: SimpleType, override val attributes: TypeAttributes
) : DelegatingSimpleTypeImpl(delegate) {

    /**
     * Keeps the same attributes when the delegate is swapped.
     */
    public override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType {
        return AttributedDelegatingSimpleType(delegate, this.attributes)
    }
}
