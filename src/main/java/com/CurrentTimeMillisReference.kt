/*
 * Wraps System.currentTimeMillis as a no-argument function reference. Callers share the single
 * INSTANCE, and each invoke returns a fresh boxed millisecond reading.
 */
package com

import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisReference : FunctionReferenceImpl, Function0<Any?> {
  constructor(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
  ) : super(arity, owner, name, signature, flags) {
  }
  
  override fun invoke(): Any? = System.currentTimeMillis()

  companion object {
    @JvmField
    val INSTANCE: CurrentTimeMillisReference =
      CurrentTimeMillisReference(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
  }
}
