/*
 * Exposes the jvmFlags extension property of KmClass as a mutable reflective property reference.
 * The shared INSTANCE names JvmAttributes as owner, matching a getter signature that takes the
 * KmClass as an argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmClass
import kotlin.reflect.jvm.internal.impl.km.jvm.JvmAttributes
import kotlin.reflect.jvm.internal.impl.km.jvm.jvmFlags

class JvmFlagsPropertyReference2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : MutablePropertyReference1Impl(owner, name, signature, flags) {

    override fun get(receiver: Any?): Any? =
        (receiver as KmClass).jvmFlags

    /**
     * A non-Number value throws ClassCastException. Any other Number is narrowed with toInt, so a
     * Long keeps only its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmClass).jvmFlags = (value as Number).toInt()
    }

    companion object {
        @JvmField
        val INSTANCE = JvmFlagsPropertyReference2(
            JvmAttributes::class.java,
            "jvmFlags",
            "getJvmFlags(Lkotlin/metadata/KmClass;)I",
            1
        )
    }
}
