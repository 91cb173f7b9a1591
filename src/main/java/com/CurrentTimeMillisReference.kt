package com

import kotlin.jvm.internal.FunctionReferenceImpl

class CurrentTimeMillisReference : FunctionReferenceImpl, Function0<Any?> {
  constructor(
    p1: Int,
    p2: Class<*>,
    p3: String,
    p4: String,
    p5: Int,
  ) : super(p1, p2, p3, p4, p5) {
  }
  
  /**
   * Each call reads the clock again and returns wall-clock milliseconds as a boxed Long.
   */
  override fun invoke(): Any? = System.currentTimeMillis()

  companion object {
    // A single shared instance; it keeps no state between calls.
    @JvmField
    val INSTANCE: CurrentTimeMillisReference =
      CurrentTimeMillisReference(0, System::class.java, "currentTimeMillis", "currentTimeMillis()J", 0)
  }
}
