/*
 * Forwards every resumption to a ContinuationDelegate and reports that delegate as its caller
 * frame. It supplies no stack trace element of its own, so stack walks pass straight to the
 * delegate.
 */
package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

internal class StackFrameContinuation(
    private val continuation: ContinuationDelegate,
    override val context: CoroutineContext
) : Continuation<Any?>, CoroutineStackFrame {
    override val callerFrame: CoroutineStackFrame?
        get() = continuation

    override fun getStackTraceElement(): StackTraceElement? {
        return null
    }

    override fun resumeWith(result: Result<Any?>) {
        continuation.resumeWith(result)
    }
}
