/*
 * Exposes KmClass.flags as a mutable property reference. Get reads the receiver's flags and boxes
 * them, and set writes a Number converted to Int. FLAGS_PROPERTY is the shared instance naming the
 * getter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmClass

internal class KmClassFlagsProperty(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
    public override operator fun `get`(receiver: Any?): Any? {
        val answer = (receiver as KmClass).flags
        return answer as Any?
    }

    /**
     * Any Number is accepted and truncated by toInt, so 5L stores 5 and 2.7 stores 2. A
     * non-KmClass receiver or a non-Number value throws ClassCastException.
     */
    public override fun `set`(receiver: Any?, value: Any?) {
        (receiver as KmClass).flags = (value as Number).toInt()
    }

    public companion object {
        @JvmField
        public val FLAGS_PROPERTY: KmClassFlagsProperty = KmClassFlagsProperty(
          owner = KmClass::class.`java`,
          name = "flags",
          signature = "getFlags\$kotlin_metadata()I",
          flags = 0
        )
    }
}
