@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.utils.io.CloseHookByteWriteChannel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation state of CloseHookByteWriteChannel.flushAndClose; ContinuationImpl is internal to the standard library.
class FlushAndCloseContinuation2(
    val `value`: CloseHookByteWriteChannel,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {
    /**
     * Holds the resumed outcome for flushAndClose to read.
     */
    public var result: Any? = null

    public var labelFlags: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks a resumption, so flushAndClose continues from its saved state
        // instead of starting a new call.
        labelFlags = labelFlags or Int.MIN_VALUE
        // Resumes the suspend function directly with this continuation.
        return (`value`::flushAndClose as (Continuation<Any?>) -> Any?).invoke(this)
    }
}
