/*
 * Mutable property reference that reads and writes the flags field of a KmConstructor receiver,
 * shared through INSTANCE.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmConstructor

class KmConstructorFlagsReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(
    owner,
    name,
    signature,
    flags,
) {
    override fun get(receiver: Any): Any? = (receiver as KmConstructor).flags

    /**
     * The value must be a Number, and toInt truncates wider values, so 4294967297L stores 1.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as KmConstructor).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = KmConstructorFlagsReference(
            KmConstructor::class.java,
            "flags",
            "getFlags\$kotlin_metadata()I",
            0,
        )
    }
}
