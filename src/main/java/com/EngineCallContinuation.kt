/*
 * Continuation for a suspended call on engine: on resume it stores the result, marks labelBits and
 * calls engine.i again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import io.ktor.client.engine.HttpClientEngine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class EngineCallContinuation(
    val engine: HttpClientEngine,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var savedFirst: Any? = null
    var savedSecond: Any? = null
    var savedThird: Any? = null
    var result: Any? = null
    /**
     * Integer.MIN_VALUE sets only the sign bit, so the lower bits of labelBits keep their value.
     */
    var labelBits = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the state machine as resumed before re-entering the engine call.
        this.labelBits = labelBits or Integer.MIN_VALUE
        return engine.i(null, this)
    }
}
