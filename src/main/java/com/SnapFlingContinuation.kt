/*
 * Continuation frame for a suspending call on SnapFlingBehavior: it keeps a callback, the
 * unwrapped resume value and a state flag, then passes itself to behavior.a with null and zero
 * arguments when resumed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.snapping.SnapFlingBehavior
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.functions.Function1

class SnapFlingContinuation(private val behavior: SnapFlingBehavior, continuation: Continuation<Any?>?) :
  ContinuationImpl(continuation) {
  lateinit var callback: Function1<Float, Unit>

  var result: Any? = null

  var state: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // Only the unwrapped value is kept here, not the Result wrapper.
    this.result = result.value
    // Sign bit marks the call as a resumption
    this.state = this.state or Integer.MIN_VALUE
    return behavior.a(null, 0f, null, this)
  }
}
