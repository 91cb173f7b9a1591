/*
 * Returns either the setter descriptor or the accessor caller for a DescriptorKProperty.Setter,
 * chosen by caseIndex.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.reflect.jvm.internal.DescriptorKProperty
import kotlin.reflect.jvm.internal.computeCallerForAccessor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.resolve.DescriptorFactory

class SetterLookup(val setter: DescriptorKProperty.Setter, val caseIndex: Int) : Function0<Any> {
    /**
     * Any index other than 0 calls computeCallerForAccessor with false.
     */
    override fun invoke(): Any = when (caseIndex) {
        // When the property descriptor has no setter, a default one is created, with both
        // annotation arguments empty.
        0 -> setter.property.descriptor.setter ?: DescriptorFactory.createDefaultSetter(setter.property.descriptor, Annotations.EMPTY, Annotations.EMPTY)
        else -> setter.computeCallerForAccessor(false)
    }
}
