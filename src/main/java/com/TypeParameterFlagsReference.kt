/*
 * Gives reflective get and set access to a KmTypeParameter's flags as an Int property, with one
 * shared instance kept in the companion.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmTypeParameter

class TypeParameterFlagsReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(
        owner,
        name,
        signature,
        flags
    ) {
    override fun get(receiver: Any?): Any? {
        return (receiver as KmTypeParameter).flags
    }

    /**
     * The value must be a Number and is truncated by toInt, so 3.9 stores 3; other values, or
     * receivers that are not KmTypeParameter, make the casts throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmTypeParameter).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val FLAGS_REFERENCE =
            TypeParameterFlagsReference(
                KmTypeParameter::class.java,
                "flags",
                "getFlags\$kotlin_metadata()I",
                0
            )
    }
}
