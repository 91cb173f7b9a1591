/*
 * A singleton mutable property reference that reads and writes the jvmFlags of a KmClass through
 * untyped get and set.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmClass
import kotlin.reflect.jvm.internal.impl.km.jvm.JvmAttributes
import kotlin.reflect.jvm.internal.impl.km.jvm.jvmFlags

/**
 * Property reference to the jvmFlags of a [KmClass].
 */
internal object JvmFlagsPropertyReference3 : MutablePropertyReference1Impl(
    JvmAttributes::class.java, "jvmFlags",
    "getJvmFlags(Lkotlin/metadata/KmClass;)I", 1
) {
    override fun get(receiver: Any?): Any = (receiver as KmClass).jvmFlags
    /**
     * Accepts any Number, and toInt truncates a Long outside the Int range to its low 32 bits.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmClass).jvmFlags = (value as Number).toInt()
    }
}
