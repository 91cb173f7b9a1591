/*
 * Exposes the flags integer of a KmPropertyAccessorAttributes as a mutable property reference,
 * with INSTANCE as one shared reference object.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmPropertyAccessorAttributes

/**
 * Mutable property reference to [KmPropertyAccessorAttributes.flags].
 */
class AccessorAttributesFlagsReference(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? {
        return (receiver as KmPropertyAccessorAttributes).flags
    }

    /**
     * The value is cast to Number and narrowed with toInt, so any boxed numeric type is accepted,
     * while a receiver or value of another type fails its cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmPropertyAccessorAttributes).flags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = AccessorAttributesFlagsReference(
            KmPropertyAccessorAttributes::class.java,
            "flags",
            "getFlags\$kotlin_metadata()I",
            0,
        )
    }
}
