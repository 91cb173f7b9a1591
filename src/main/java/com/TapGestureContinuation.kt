/*
 * Continuation frame that, when resumed, stores the result and sets the sign bit of label. It then
 * calls TapGestureDetectorKt.a with null and itself and returns that call's value. Its scope field
 * can hold an AwaitPointerEventScope but is never assigned here.
 */
@file:Suppress("EXPOSED_SUPER_CLASS")

// ContinuationImpl is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TapGestureContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var scope: AwaitPointerEventScope? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE
        return TapGestureDetectorKt.a(null, this)
    }
}
