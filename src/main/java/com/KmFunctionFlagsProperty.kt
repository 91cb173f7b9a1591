/*
 * Mutable property reference to KmFunction.flags, read and written on an untyped receiver. get
 * returns the flags value. set accepts any Number and stores its toInt() value, so a Long beyond
 * the Int range is truncated.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmFunction

class KmFunctionFlagsProperty(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as KmFunction).flags
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmFunction).flags = (value as Number).toInt()
    }

    companion object {
        // Reference to KmFunction.flags
        @JvmField
        val INSTANCE = KmFunctionFlagsProperty(KmFunction::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
    }
}
