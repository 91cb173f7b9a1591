/*
 * Implements java.lang.reflect.ParameterizedType from a raw class, an optional owner type and a
 * list of type arguments, so a generic type such as List<String> can be described at runtime.
 * Equality and hashing both use the raw type, the owner and the arguments, and the name is built
 * with typeToString.
 */
package com

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.typeToString

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: ArrayList<Type>,
) : ParameterizedType, Type {
    /**
     * The list is copied into an array once, so later changes to the passed ArrayList do not alter
     * this type.
     */
    private val actualTypeArguments = typeArguments.toTypedArray()

    override fun getRawType(): Type = rawType

    override fun getOwnerType(): Type? = ownerType

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    /**
     * Accepts any ParameterizedType, not only this class, so another implementation with the same
     * raw type, owner and arguments compares equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ParameterizedType
                && rawType == other.rawType
                && ownerType == other.ownerType
                && actualTypeArguments.contentEquals(other.actualTypeArguments)
    }

    /**
     * With an owner the name is owner, then "$", then the simple name, e.g. Outer$Inner. Arguments
     * are joined with ", " inside angle brackets, e.g. Map<String, Int>.
     */
    override fun getTypeName(): String {
        val sb = StringBuilder()
        if (ownerType != null) {
            sb.append(ownerType.typeToString())
            sb.append("$")
            sb.append(rawType.simpleName)
        } else {
            sb.append(rawType.typeToString())
        }
        if (actualTypeArguments.isNotEmpty()) {
            actualTypeArguments.joinTo(
                sb,
                transform = TypeToStringFunction.TYPE_TO_STRING,
                prefix = "<",
                postfix = ">",
            )
        }
        return sb.toString()
    }

    override fun hashCode(): Int {
        // A null owner contributes 0 to the XOR, so objects that are equal by equals also get
        // equal hashes.
        return (rawType.hashCode() xor (ownerType?.hashCode() ?: 0)) xor actualTypeArguments.contentHashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
