/*
 * Holds resumption state for drag_VnAYq1g. Its fields keep the pointer scopes, orientation, both
 * drag callbacks and a shared LongRef across suspensions. invokeSuspend records the result value
 * and sets the sign bit of stateFlags, then re-enters drag_VnAYq1g with null and zero arguments
 * and this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.drag_VnAYq1g
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class DragGestureContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var scope: AwaitPointerEventScope? = null
    var onDrag: ((Float) -> Unit)? = null
    var orientation: Orientation? = null
    var onDragStart: ((Float) -> Unit)? = null
    var dragScope: AwaitPointerEventScope? = null
    var accumulated: Ref.LongRef? = null
    var resumeValue: Any? = null
    var stateFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resumeValue = result.value
        stateFlags = stateFlags or Int.MIN_VALUE
        return drag_VnAYq1g(null, 0L, null, null, null, this)
    }
}
