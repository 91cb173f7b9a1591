/*
 * Holds the saved state of FlingAnimationHandler's doFlingAnimation-QWom1Mo between suspensions.
 * When the awaited work completes, invokeSuspend stores the outcome and marks label, then calls
 * that function again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class FlingAnimationContinuation(
  val owner: FlingAnimationHandler,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var timeRef: Ref.LongRef? = null

  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(`$result`: Result<Any?>): Any? {
    this.result = `$result`
    // The sign bit tells the suspend function it is being resumed.
    this.label = this.label or Int.MIN_VALUE
    return owner.`doFlingAnimation-QWom1Mo`(0L, this)
  }
}
