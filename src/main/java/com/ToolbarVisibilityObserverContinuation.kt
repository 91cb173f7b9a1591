/*
 * Suspension state of TextFieldSelectionState.startToolbarAndHandlesVisibilityObserver; each
 * resume saves the outcome in result and re-enters that method with this object as its
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ToolbarVisibilityObserverContinuation(
    val state: TextFieldSelectionState,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit flags the call as a resume, while the low bits keep the step to continue
        // from.
        label = label or Int.MIN_VALUE
        return (state::startToolbarAndHandlesVisibilityObserver as (Continuation<Any?>) -> Any?)(this)
    }
}
