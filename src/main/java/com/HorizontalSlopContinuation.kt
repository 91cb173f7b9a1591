/*
 * Holds the suspended state of awaitHorizontalTouchSlopOrCancellation on an
 * AwaitPointerEventScope; resuming saves the outcome, flags label and re-enters the function with
 * a null receiver and callback, PointerId(0L) and this frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com

import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.foundation.gestures.awaitHorizontalTouchSlopOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

internal class HorizontalSlopContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    /**
     * Locals that outlive a suspension: the drag callback, the event scope, a mutable LongRef for
     * a pointer id, the slop detector, the last change and a running float distance.
     */
    var onDrag: Function2<PointerInputChange, Float, Unit>? = null
    var awaitScope: AwaitPointerEventScope? = null
    var pointerIdRef: Ref.LongRef? = null
    var slopDetector: TouchSlopDetector? = null
    var change: PointerInputChange? = null
    var overallDistance: Float = 0f

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit flags a resume so the re-entered function reuses this frame.
        this.label = label or Int.MIN_VALUE
        // Re-enters the suspend function with this frame as its continuation
        return (AwaitPointerEventScope::awaitHorizontalTouchSlopOrCancellation
                as Function4<Any?, Any?, Any?, Continuation<Any?>, Any?>)(null, PointerId(0L), null, this)
    }
}
