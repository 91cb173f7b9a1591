/*
 * Exposes KmConstructor.flags as a mutable reflective property reference through one shared
 * INSTANCE. Both get and set cast the receiver to KmConstructor, so any other receiver throws
 * ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmConstructor

class FlagsPropertyReference6(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? =
        (receiver as KmConstructor).flags

    /**
     * Accepts any Number and narrows it with toInt, so a Long value is cut to its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmConstructor).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = FlagsPropertyReference6(
            KmConstructor::class.java,
            "flags",
            "getFlags\$kotlin_metadata()I",
            0
        )
    }
}
