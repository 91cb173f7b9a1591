/*
 * Continuation for the mouse-wheel scrolling logic's waitNextScrollDelta. When that call resumes,
 * this object records the outcome and re-enters waitNextScrollDelta with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.ScrollingLogic
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class MouseWheelScrollContinuation2(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * These slots hold the scroll objects and values that must outlive a suspension; invokeSuspend
     * itself writes none of them.
     */
    var scrollRef: Ref.ObjectRef<*>? = null
    var deltaRef: Ref.FloatRef? = null
    var scrollLogic: ScrollingLogic? = null
    var resultRef: Ref.ObjectRef<*>? = null
    var scrollingLogic: MouseWheelScrollingLogic? = null
    var result: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit marks resumeLabel as a resumption, so the call re-entered below receives
        // this object as one that is continuing rather than a fresh start.
        resumeLabel = resumeLabel or Int.MIN_VALUE
        return MouseWheelScrollingLogic.waitNextScrollDelta(
            null,
            null,
            null,
            null,
            null,
            0L,
            this
        )
    }
}
