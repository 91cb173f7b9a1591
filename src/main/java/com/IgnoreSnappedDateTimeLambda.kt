/*
 * One-argument callback that accepts a SnappedDateTime and always returns null; a wrong argument
 * type fails the cast, and INSTANCE is a shared copy.
 */
package com

import com.ralderex.wheel_picker_compose.core.SnappedDateTime
import kotlin.jvm.internal.Lambda

public class IgnoreSnappedDateTimeLambda(arity: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? {
    p1 as SnappedDateTime
    return null
  }

  public companion object {
    @JvmField public val INSTANCE: IgnoreSnappedDateTimeLambda = IgnoreSnappedDateTimeLambda(1)
  }
}
