/*
 * Holds the saved state of one suspended refreshInvalidation call on a Room
 * TriggerBasedInvalidationTracker, keeping onRefresh and tableIds across the suspension. Resuming
 * stores the result, marks the label and calls refreshInvalidation again with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.room.TriggerBasedInvalidationTracker
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class RefreshInvalidationContinuation(
  @JvmField public val tracker: TriggerBasedInvalidationTracker,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  @JvmField public var onRefresh: Function0<Unit>? = null

  @JvmField public var tableIds: IntArray? = null

  @JvmField public var result: Any? = null

  @JvmField public var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw, unboxed result for the state machine
    this.result = result.value
    // Sets the sign bit and keeps the lower bits, so label 0 becomes Int.MIN_VALUE.
    this.label = this.label or Int.MIN_VALUE
    return (tracker::refreshInvalidation as (Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, this)
  }
}
