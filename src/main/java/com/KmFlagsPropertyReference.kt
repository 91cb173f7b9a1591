/*
 * A mutable property reference for the flags of a KmPropertyAccessorAttributes, reading and
 * writing them by casting the receiver. The companion holds one shared instance whose metadata
 * names the flags getter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

class KmFlagsPropertyReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    override fun get(receiver: Any?): Any? {
        @Suppress("NullabilityAnnotationMismatch")
        return (receiver as KmPropertyAccessorAttributes).flags
    }

    /**
     * Any Number is accepted and converted with toInt; a receiver of another type or a non-number
     * value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        @Suppress("NullabilityAnnotationMismatch")
        (receiver as KmPropertyAccessorAttributes).flags = (value as Number).toInt()
    }

    companion object Companion {
        val instance: KmFlagsPropertyReference = run {
            KmFlagsPropertyReference(
                KmPropertyAccessorAttributes::class.java,
                "flags",
                "getFlags\$kotlin_metadata()I",
                0,
            )
        }
    }
}
