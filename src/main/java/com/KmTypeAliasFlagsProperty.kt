/*
 * Mutable property reference to the flags of a KmTypeAlias, so reflective code can read and write
 * that Int through a generic get and set on any receiver.
 */
package com

import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.reflect.jvm.internal.impl.km.KmTypeAlias

public class KmTypeAliasFlagsProperty : MutablePropertyReference1Impl {
  public constructor(owner: Class<*>, name: String, internalName: String, receiverName: Int) : super(owner, name, internalName, receiverName)

  public override fun get(receiver: Any?): Any? {
    return (receiver as KmTypeAlias).`getFlags$kotlin_metadata`()
  }

  /**
   * The receiver must be a KmTypeAlias and the value a Number; other types fail the casts, and a
   * Long or Double is narrowed by toInt.
   */
  public override fun set(receiver: Any?, flags: Any?) {
    (receiver as KmTypeAlias).`setFlags$kotlin_metadata`((flags as Number).toInt())
  }

  public companion object {
    @JvmField
    public val flagsProperty: KmTypeAliasFlagsProperty = KmTypeAliasFlagsProperty(KmTypeAlias::class.java, "flags", "getFlags\$kotlin_metadata()I", 0)
  }
}
