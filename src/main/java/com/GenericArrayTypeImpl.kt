/*
 * Describes a generic array type with the given component type, and names it by appending brackets
 * to the element's type name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

class GenericArrayTypeImpl(private val elementType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type = elementType

    override fun getTypeName(): String = typeToString(elementType) + "[]"

    /**
     * Matches any GenericArrayType with an equal component, which keeps it consistent with
     * hashCode below.
     */
    override fun equals(other: Any?): Boolean =
        other is GenericArrayType && elementType == other.genericComponentType

    override fun hashCode(): Int = elementType.hashCode()

    override fun toString(): String = getTypeName()
}
