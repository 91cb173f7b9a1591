/*
 * Reflective mutable property reference to the flags of a KmProperty, which reads and writes them
 * through its internal accessors; INSTANCE is the one shared reference.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmProperty

class KmPropertyFlagsReference(c: Class<*>, s: String, s1: String, i: Int) :
    MutablePropertyReference1Impl(c, s, s1, i) {

    override fun get(receiver: Any?): Any? = (receiver as KmProperty).`getFlags$kotlin_metadata`()

    /**
     * Accepts any Number and truncates it with toInt, so 3.9 stores 3; a value that is not a
     * Number throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as KmProperty).`setFlags$kotlin_metadata`((value as Number).toInt())
    }

    companion object {
        @JvmField
        val INSTANCE = KmPropertyFlagsReference(
            KmProperty::class.java,
            "flags",
            "getFlags\$kotlin_metadata()I",
            0
        )
    }
}
