/*
 * Holds the suspended state of a call to awaitUntil. When the awaited work completes,
 * invokeSuspend stores the outcome, sets the sign bit of state and calls awaitUntil again with
 * this continuation so the call can continue from its saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import kotlinx.coroutines.Deferred
import androidx.camera.camera2.adapter.awaitUntil
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class AwaitUntilContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    @JvmField
    var result: Any? = null

    @JvmField
    var state: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.state = this.state or Int.MIN_VALUE
        return (Deferred<Any?>::awaitUntil as (Any?, Any?, Continuation<Any?>) -> Any?)(null, 0L, this)
    }
}
