/*
 * Resumes a suspended call to HttpResponse.bodyAsBytes. invokeSuspend stores the incoming result,
 * sets the sign bit of label, and calls bodyAsBytes again with this object as its continuation and
 * null as the response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsBytes

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BodyBytesContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
  @JvmField var savedState: Any? = null

  @JvmField var savedValue: Any? = null

  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    // The sign bit in label is the flag a suspending callee reads to tell a resumption from a
    // fresh call.
    this.label = this.label or Integer.MIN_VALUE
    return (HttpResponse::bodyAsBytes as (HttpResponse?, Continuation<Any?>) -> Any?).invoke(null, this)
  }
}
