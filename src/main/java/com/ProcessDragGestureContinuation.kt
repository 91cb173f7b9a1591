/*
 * Continuation object for `processDragGesture`, holding that function's locals between suspensions
 * along with its last result and resume label. On resumption, `invokeSuspend` records the result,
 * marks the label and calls `processDragGesture` again with this object. Every other argument is
 * passed as null, because the function reads its state back from these fields instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.gestures.TouchSlopDetector
import androidx.compose.foundation.gestures.processDragGesture
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class ProcessDragGestureContinuation(
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {

    // Spilled locals of the state machine
    var down: Any? = null
    var onDragStart: Any? = null
    var onDrag: Any? = null
    var onDragEnd: Any? = null
    var onDragCancel: Any? = null
    var shouldAwaitTouchSlop: Any? = null
    var velocityTrackerAddPosition: Any? = null
    var onDragInline: Any? = null
    var pointerDirection: Any? = null

    /**
     * Shared mutable long holder, so the drag time stays visible across suspension points.
     */
    var dragTimeRef: Ref.LongRef? = null
    var touchSlopDetector: TouchSlopDetector? = null
    var change: PointerInputChange? = null
    var overSlopFlag: Boolean = false
    var overSlop: Float = 0f

    var result: Any? = null
    var label = 0

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit tells the callee this object is resuming, so it clears the bit and
        // continues from the saved label; for example, label 2 becomes 0x80000002.
        this.label = label or Int.MIN_VALUE
        // Resumes the state machine at the saved label.
        return processDragGesture(
            null, null, null, null, null, null, null, null, this
        )
    }
}
