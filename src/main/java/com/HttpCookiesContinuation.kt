/*
 * Resumes a suspended HttpCookies.sendCookiesWith call. invokeSuspend stores the incoming result,
 * sets the sign bit of label, and calls sendCookiesWith again through the bound reference, passing
 * null for the builder and this object as continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.cookies.HttpCookies
import io.ktor.client.request.HttpRequestBuilder

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class HttpCookiesContinuation(
  @JvmField val cookies: HttpCookies,
  continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
  @JvmField var requestBuilder: HttpRequestBuilder? = null

  @JvmField var result: Any? = null

  @JvmField var label: Int = 0

  public override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result.value
    this.label = this.label or Integer.MIN_VALUE
    // The bound reference is cast to a plain two-argument function so that the continuation can be
    // passed explicitly.
    return (cookies::sendCookiesWith as (HttpRequestBuilder?, Continuation<Any?>) -> Any?).invoke(null, this)
  }
}
