/*
 * Holds the saved state of one suspended tryLock call on a DataStore SingleProcessCoordinator,
 * keeping the mutex and the readLock flag across the suspension. Resuming stores the result, marks
 * the label and calls tryLock again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.datastore.core.SingleProcessCoordinator
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Mutex

public class TryLockContinuation(
  @JvmField public val coordinator: SingleProcessCoordinator,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  @JvmField public var mutex: Mutex? = null

  @JvmField public var readLock: Boolean = false

  @JvmField public var result: Any? = null

  @JvmField public var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw, unboxed result for the state machine
    this.result = result.value
    // Sets the sign bit and keeps the lower bits, so label 1 becomes -2147483647.
    this.label = this.label or Int.MIN_VALUE
    return (coordinator::tryLock as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
