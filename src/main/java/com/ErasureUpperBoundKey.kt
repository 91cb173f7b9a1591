/*
 * Key made of a type parameter descriptor and erasure attributes. Two keys are equal only when
 * both parts are equal, and hashCode agrees with equals.
 */
package com

import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.ErasureTypeAttributes

class ErasureUpperBoundKey(
    @JvmField val typeParameter: TypeParameterDescriptor,
    @JvmField val typeAttr: ErasureTypeAttributes
) {

    override fun equals(other: Any?): Boolean {
        if (other !is ErasureUpperBoundKey) {
            return false
        }
        return other.typeParameter == typeParameter && other.typeAttr == typeAttr
    }

    override fun hashCode(): Int {
        val hashCode = typeParameter.hashCode()
        // Hash is the typeAttr hash plus 32 times the typeParameter hash. For example, a
        // typeParameter hash of 3 and a typeAttr hash of 2 give 2 + 93 + 3 = 98.
        return typeAttr.hashCode() + hashCode * 31 + hashCode
    }

    override fun toString(): String {
        return "DataToEraseUpperBound(typeParameter=" + typeParameter + ", typeAttr=" + typeAttr + ")"
    }
}
