/*
 * Holds the suspended state of a collect call on a state-flow collector. On resumption, it calls
 * collect again with itself, so collection continues from where it suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.cash.zipline.internal.bridge.`StateFlowSerializer$toStateFlow$1`
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateFlowCollectContinuation(
  @JvmField val collector: `StateFlowSerializer$toStateFlow$1`,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  @JvmField
  var firstArg: Any? = null

  @JvmField
  var secondArg: Any? = null

  @JvmField
  var stateBits: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    // The resumed value, which may wrap a failure, is kept in secondArg, while firstArg is left
    // unchanged.
    this.secondArg = result.value
    // Flags the call as a resumption so collect restores its saved state
    stateBits = stateBits or Int.MIN_VALUE
    return collector.collect(null, this)
  }
}
