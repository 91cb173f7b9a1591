/*
 * Continuation frame for DebugCoroutineInfoImpl's suspending yieldFrames, which yields frames into
 * a sequence. The fields keep the sequence scope, the current frame and other locals across each
 * yield. invokeSuspend stores the resumed outcome, marks label as a resumption and calls back into
 * yieldFrames through its access$ accessor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.sequences.SequenceScope
import kotlinx.coroutines.debug.internal.DebugCoroutineInfoImpl

// Keeps the state of DebugCoroutineInfoImpl's frame yielding across suspensions and resumes it.
class YieldFramesContinuation(continuation: Continuation<Any?>?, @JvmField val debugInfo: DebugCoroutineInfoImpl) : ContinuationImpl(continuation) {
    @JvmField var sequenceScope: SequenceScope<*>? = null
    @JvmField var stackFrame: CoroutineStackFrame? = null
    @JvmField var infoSnapshot: DebugCoroutineInfoImpl? = null
    @JvmField var firstState: Any? = null
    @JvmField var result: Any? = null
    @JvmField var label = 0

    public override fun invokeSuspend(data: Result<Any?>): Any? {
        this.result = data.value
        // Setting the sign bit marks this frame as a resumption of yieldFrames, not a new call.
        this.label = this.label or Int.MIN_VALUE
        // The saved fields of this frame carry the state into the resumed call.
        return DebugCoroutineInfoImpl.`access$yieldFrames`(this.debugInfo, null, null, this)
    }
}
