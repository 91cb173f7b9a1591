/*
 * Resumes the frame-size check of a DefaultWebSocketSessionImpl: a resumption stores the result
 * and re-enters checkMaxFrameSize through its access method, passing the session and this
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.websocket.DefaultWebSocketSessionImpl
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FrameSizeCheckContinuation(
    val session: DefaultWebSocketSessionImpl,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var frame: Any? = null
    var resumeState: Int = 0
    var frameSize: Any? = null
    var resumeValue: Any? = null
    var resumeFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result
        // The top bit is set on resumeFlags, not resumeState, which is left untouched.
        resumeFlags = resumeFlags or Int.MIN_VALUE
        return DefaultWebSocketSessionImpl.`access$checkMaxFrameSize`(session, null, null, this)
    }
}
