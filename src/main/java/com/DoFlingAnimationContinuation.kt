/*
 * Continuation frame for a suspended ScrollingLogic.doFlingAnimation call. It keeps the state
 * machine's label, the resume result and a saved LongRef, and on resume re-enters that function
 * with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DoFlingAnimationContinuation(@JvmField val logic: ScrollingLogic, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var longRef: Ref.LongRef? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit marks the label as a resumption; by coroutine convention, the
        // re-entered function then continues with this frame instead of starting anew.
        label = label or Int.MIN_VALUE
        return logic.doFlingAnimation_QWom1Mo(0L, this)
    }
}
