/*
 * Keeps the suspended state of detectSelectionHandleDragGestures running on state. The handle, the
 * start and last positions and stateBits stay in fields between suspensions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

final class SelectionHandleDragContinuation(
    val state: TextFieldSelectionState,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    var handle: Handle? = null
    var lastPosition: Ref.LongRef? = null
    var result: Any? = null
    var startPosition: Ref.LongRef? = null
    var stateBits: Int = 0

    /**
     * Stores the resume result, sets only the top bit of stateBits while keeping its lower bits,
     * and re-enters the function with this object as its continuation.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        stateBits = stateBits or Integer.MIN_VALUE
        return state.detectSelectionHandleDragGestures(
            null,
            false,
            this
        )
    }
}
