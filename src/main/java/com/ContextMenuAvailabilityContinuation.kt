/*
 * Holds the resumption state for the TextFieldSelectionManager.getContextMenuItemsAvailability
 * suspend extension. selectionManager is kept as a field across the suspension. invokeSuspend
 * records the outcome and re-enters the extension with this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.getContextMenuItemsAvailability
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ContextMenuAvailabilityContinuation(
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var selectionManager: TextFieldSelectionManager? = null
    var resultData: Any? = null
    var resultState: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultData = result
        // Flags the continuation as resumed before re-entering the suspend function
        resultState = resultState or Int.MIN_VALUE
        // The cast treats the extension's receiver as its first parameter, which is why the
        // reference is typed as a two-argument function taking the manager and the continuation.
        return (TextFieldSelectionManager::getContextMenuItemsAvailability
            as Function2<TextFieldSelectionManager?, Continuation<Any?>, Any?>)(null, this)
    }
}
