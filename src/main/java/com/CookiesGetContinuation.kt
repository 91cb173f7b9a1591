/*
 * Holds the suspended state of HttpCookies.get (receiver, url, latest result and label) and, when
 * resumed, calls get again with itself so it carries on from the saved label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.cookies.HttpCookies
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class CookiesGetContinuation(
    @JvmField val cookies: HttpCookies,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField var result: Any? = null
    @JvmField var url: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this as a resumption, so get reuses this frame instead of
        // starting a fresh call.
        this.label = this.label or Int.MIN_VALUE
        return (cookies::get as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
