/*
 * Carries resume state for a suspend call on TextFieldSelectionState. On resume it saves the
 * result value, sets the top bit of label, and calls the state's g with itself, returning what g
 * returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SelectionStateContinuation(
    val selectionState: TextFieldSelectionState,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {

    var result: Any? = null
    /**
     * Its lower bits are left untouched across resumes; invokeSuspend only ORs in the sign bit.
     */
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Flags the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return selectionState.g(this)
    }
}
