/*
 * A mutable property reference to the flags of KmPropertyAccessorAttributes, whose get and set
 * cast the receiver and access flags directly. The companion keeps one shared instance built with
 * the getter's signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

class FlagsPropertyReference3(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Int {
        return (receiver as KmPropertyAccessorAttributes).flags
    }

    /**
     * Any Number is narrowed with toInt, so a Long beyond Int range wraps.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmPropertyAccessorAttributes).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val flagsReference = FlagsPropertyReference3(
            KmPropertyAccessorAttributes::class.java,
            "flags",
            "getFlags\$kotlin_metadata()I",
            0,
        )
    }
}
