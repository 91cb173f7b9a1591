/*
 * Presents KmProperty.flags as a mutable property reference: get returns the receiver's flags and
 * set stores the given value, so the one shared INSTANCE serves every KmProperty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmProperty

public class FlagsPropertyReference2(
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : MutablePropertyReference1Impl(owner, name, signature, flags) {
  override fun get(receiver: Any?): Any? = (receiver as KmProperty).flags

  override fun set(receiver: Any?, value: Any?) {
    (receiver as KmProperty).flags = (value as Number).toInt()
  }

  public companion object {
    @JvmField
    public val INSTANCE: FlagsPropertyReference2 =
        FlagsPropertyReference2(KmProperty::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
  }
}
