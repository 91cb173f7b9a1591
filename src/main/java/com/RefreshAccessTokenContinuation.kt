/*
 * Continuation for the token handler's suspending refreshAccessToken. firstArg and secondArg give
 * that call room to carry values across a suspension. On resume it stores the unwrapped result,
 * sets the sign bit of label and calls refreshAccessToken again with itself, so execution
 * continues at the step label records.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import com.ralnotra.repository.authentication.utils.PlexureConsumerTokenHandlerImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshAccessTokenContinuation(
    @JvmField val handler: PlexureConsumerTokenHandlerImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    @JvmField var firstArg: Any? = null
    @JvmField var secondArg: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return (handler::refreshAccessToken as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
