/*
 * Holds the resume state for DealsRepositoryImpl's isLocalTimeMatchingServerTime. When the awaited
 * step completes, invokeSuspend records the outcome, sets label's sign bit and calls that function
 * again with itself, which can throw ServerTimeMismatchException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import com.ralnotra.core.errors.ServerTimeMismatchException
import com.ralnotra.repository.deals.DealsRepositoryImpl

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class ServerTimeCheckContinuation(
  val repository: DealsRepositoryImpl,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null

  var label: Int = 0

  @Throws(ServerTimeMismatchException::class)
  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // The sign bit tells the suspend function it is being resumed.
    this.label = this.label or Int.MIN_VALUE
    // Casting the bound reference to a one-argument function lets the suspend method be called
    // directly with this continuation.
    return (repository::isLocalTimeMatchingServerTime as (Continuation<Any?>) -> Any?)(this)
  }
}
