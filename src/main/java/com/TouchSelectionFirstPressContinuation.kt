/*
 * Keeps the state of a suspended touchSelectionFirstPress call so it can resume. The pointer
 * scope, the drag observer and the current pointer change are held in fields across the
 * suspension, and label records the step reached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.touchSelectionFirstPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// kotlin.coroutines.Continuation<java.lang.Object>
class TouchSelectionFirstPressContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {

    /**
     * The pointer-event scope the first press is read in.
     */
    @JvmField
    var scope: AwaitPointerEventScope? = null

    /**
     * The observer that receives the drag callbacks for the selection.
     */
    @JvmField
    var observer: TextDragObserver? = null

    /**
     * The pointer change being tracked when the call suspended.
     */
    @JvmField
    var change: PointerInputChange? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    /**
     * Marks label with its sign bit and re-enters touchSelectionFirstPress with null for the
     * scope, observer and change, plus this continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // Calls the suspend function directly with this continuation.
        return (AwaitPointerEventScope::touchSelectionFirstPress as (AwaitPointerEventScope?, TextDragObserver?, PointerInputChange?, Continuation<Any?>) -> Any?)(null, null, null, this)
    }
}
