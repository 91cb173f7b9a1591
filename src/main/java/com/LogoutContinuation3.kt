/*
 * Holds the saved state of one suspended logout call on a C3DsAuthenticationStrategyImpl: three
 * spill slots and the resume label. Resuming stores the result in thirdSpill, marks the label and
 * calls strategy.logout again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.authentication.strategies.C3DsAuthenticationStrategyImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class LogoutContinuation3(
  @JvmField public val strategy: C3DsAuthenticationStrategyImpl,
  continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
  @JvmField public var firstSpill: Any? = null

  @JvmField public var secondSpill: Any? = null

  @JvmField public var thirdSpill: Any? = null

  @JvmField public var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw, unboxed result for the state machine
    this.thirdSpill = result.value
    // The sign bit is set and the lower bits are kept, so label 2 becomes -2147483646.
    this.label = this.label or Int.MIN_VALUE
    return (strategy::logout as (Continuation<Any?>) -> Any?)(this)
  }
}
