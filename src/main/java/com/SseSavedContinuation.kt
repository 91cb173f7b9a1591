@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.plugins.sse.saved
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation that resumes a suspended [saved] call. */
class SseSavedContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw result is stored for [saved] to read when it resumes.
        this.result = result.value
        // Marks the call as a resumption of this continuation.
        label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (::saved as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
