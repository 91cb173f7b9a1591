/*
 * Holds the suspended state of TextFieldSelectionManager.updateClipboardEntry: the manager, the
 * last result and a state label. When resumed, invokeSuspend stores the result, flags the label
 * and calls updateClipboardEntry again with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation of TextFieldSelectionManager.updateClipboardEntry. */
class ClipboardEntryContinuation(
    val selectionManager: TextFieldSelectionManager,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var manager: TextFieldSelectionManager? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit. The label's lower bits, which hold the
        // resume point, are kept, and the flag marks the call as a resumption.
        this.label = this.label or Int.MIN_VALUE
        // Re-enters updateClipboardEntry with this continuation
        val update: suspend () -> Any? = selectionManager::updateClipboardEntry
        // startCoroutineUninterceptedOrReturn runs the function on the current thread with no
        // dispatcher. It returns either the function's value or COROUTINE_SUSPENDED if it suspends
        // again.
        return update.startCoroutineUninterceptedOrReturn(this)
    }
}
