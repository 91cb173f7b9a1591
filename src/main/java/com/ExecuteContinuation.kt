/*
 * Holds the suspended state of the OkHttp engine's execute call. Its fields keep values across
 * suspension points. Each resume stores the result, sets the resumed flag and calls execute again
 * with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.engine.okhttp.OkHttpEngine
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteContinuation(
    val engine: OkHttpEngine,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var call: Any? = null
    var value: Any? = null
    var body: Any? = null
    var request: Any? = null
    var context: Any? = null
    var suspendState = 0

    override fun invokeSuspend(value: Result<Any?>): Any? {
        this.value = value
        // Flag the state machine as resumed before re-entering the suspend function.
        suspendState = suspendState or Integer.MIN_VALUE
        return (engine::execute as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
