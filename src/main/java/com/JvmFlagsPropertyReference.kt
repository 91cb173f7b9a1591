/*
 * Exposes the jvmFlags attribute of a KmProperty as a mutable property reference, with get and set
 * forwarding to JvmAttributes accessors.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmProperty
import kotlin.reflect.jvm.internal.impl.km.jvm.JvmAttributes

// Mutable reference to the jvmFlags attribute of a KmProperty.
class JvmFlagsPropertyReference(owner: Class<*>, name: String, signature: String, flags: Int) :
    MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? = JvmAttributes.`_access$getJvmFlags`(receiver as KmProperty)

    override fun set(receiver: Any?, value: Any?) {
        // The value is accepted as any Number and truncated to Int. A value that is not a Number,
        // or a receiver that is not a KmProperty, fails with ClassCastException.
        JvmAttributes.`_access$setJvmFlags`(receiver as KmProperty, (value as Number).toInt())
    }

    companion object {
        @JvmField
        val jvmFlagsInstance = JvmFlagsPropertyReference(JvmAttributes::class.java, "jvmFlags", "getJvmFlags(Lkotlin/metadata/KmProperty;)I", 1)
    }
}
