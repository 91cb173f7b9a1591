/*
 * Holds the saved state of one suspended call to HttpResponse.asC3PointsBalanceResponse: two spill
 * slots, the last result and the resume label. On resumption it records the result and calls that
 * function again, passing itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.c3deals.converters.asC3PointsBalanceResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class C3PointsBalanceContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField public var firstSpill: Any? = null

  @JvmField public var secondSpill: Any? = null

  @JvmField public var result: Any? = null

  @JvmField public var label: Int = 0

  @Throws(KmmException::class)
  override fun invokeSuspend(result: Result<Any?>): Any? {
    // keeps the raw, unboxed result for the state machine
    this.result = result.value
    // Sets the sign bit and keeps the lower bits as they were, so label 1 becomes -2147483647.
    this.label = this.label or Int.MIN_VALUE
    return (HttpResponse::asC3PointsBalanceResponse as (Any?, Continuation<Any?>) -> Any?)(null, this)
  }
}
