/*
 * Keeps six untyped slots, the last result and a label for resuming HttpCacheLegacyKt.a.
 * invokeSuspend stores the result, sets the label's sign bit and calls HttpCacheLegacyKt.a again
 * with two null arguments and this object, so what the call needs to continue comes from these
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.cache.HttpCacheLegacyKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of HttpCacheLegacyKt.a.
class HttpCacheContinuation2(
    continuation: Continuation<Any?>,
) : ContinuationImpl(continuation) {
    @JvmField var `L$0`: Any? = null
    @JvmField var `L$1`: Any? = null
    @JvmField var `L$2`: Any? = null
    @JvmField var `L$3`: Any? = null
    @JvmField var `L$4`: Any? = null
    @JvmField var `L$5`: Any? = null
    var result: Result<Any?> = Result.success(null)
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return HttpCacheLegacyKt.a(null, null, this)
    }
}
