/*
 * Keeps the state of a suspended drag_jO51t88 call. When resumed, invokeSuspend records the result
 * value and re-enters drag_jO51t88 with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.drag_jO51t88
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes the suspended drag loop
class DragContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var pointerScope: AwaitPointerEventScope? = null
    var callback: Function1<*, *>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit marks this as a resumption, so the called function reuses this
        // continuation rather than starting fresh.
        this.label = this.label or Int.MIN_VALUE
        return drag_jO51t88(
            /* receiver = */ null,
            /* pointerId = */ 0L,
            /* onDrag = */ null,
            /* $completion = */ this
        )
    }
}
