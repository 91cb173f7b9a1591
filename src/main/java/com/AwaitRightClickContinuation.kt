@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.text.contextmenu.gestures.RightClickGesturesKt
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of the right click awaiting function in [RightClickGesturesKt].
 */
class AwaitRightClickContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * pointerScope keeps the receiver across suspension. On resumption the function continues from
     * label using state saved here.
     */
    var pointerScope: AwaitPointerEventScope? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the label so the suspend function resumes with this continuation
        label = label or Int.MIN_VALUE
        // With the flag set on label, the call resumes the suspended function.
        return RightClickGesturesKt.`access$awaitFirstRightClickDown`(null, this)
    }
}
