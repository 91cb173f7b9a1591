/*
 * Resumption frame for the owner's withTimeout: it saves the result, marks the label as resumed
 * and calls withTimeout again with 0L, null and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import kotlinx.coroutines.Job
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WithTimeoutContinuation(
   @JvmField val owner: TimeoutContinuationHolder,
   completion: Continuation<Any?>?
):ContinuationImpl(completion) {
   var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    var job: Job? = null

   public override fun invokeSuspend(result: Result<Any?>): Any? {
      this.result = result
      `label` = `label` or Int.MIN_VALUE
      return (owner::withTimeout as (Any?, Any?, Continuation<Any?>) -> Any?)(0L, null, this)
   }
}
