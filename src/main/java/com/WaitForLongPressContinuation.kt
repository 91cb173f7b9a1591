@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com

import androidx.compose.foundation.gestures.waitForLongPress
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

// Saved state of a suspended waitForLongPress call.
class WaitForLongPressContinuation(continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    /**
     * Holds a local that must survive the suspension.
     */
    @JvmField var spilledRef: Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // Keeps the outcome so the re-entered call can read it.
        this.result = result.value
        // The sign bit marks this continuation as resuming, so the call continues from its saved
        // label instead of starting over.
        label = label or Int.MIN_VALUE
        // Re-enters the suspended call, which resumes from the state kept in this continuation.
        val reentry = AwaitPointerEventScope::waitForLongPress as (Any?, Any?, Continuation<Any?>) -> Any?
        return reentry(null, null, this)
    }
}
