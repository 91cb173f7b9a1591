/*
 * Property reference that reads and writes the flags of a KmType, casting the untyped receiver and
 * value; callers share the one INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmType

// Mutable reference to KmType.flags.
class KmTypeFlagsProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as KmType).flags
    }

    /**
     * Any Number is narrowed with toInt, so a Long or Double is truncated; a receiver other than
     * KmType throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmType).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = KmTypeFlagsProperty(KmType::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
    }
}
