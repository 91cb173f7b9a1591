/*
 * Serves as the continuation for showTextToolbar on the text-field toolbar handler, so that call
 * can suspend and later be re-entered. Its typed fields are not read in this class. invokeSuspend
 * only records the result and flags resumeLabel, then calls showTextToolbar again with two nulls
 * and this object, returning whatever that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.`BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1`
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbar
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

/**
 * completion is the caller's continuation, which ContinuationImpl resumes once invokeSuspend
 * returns a value instead of suspending.
 */
class TextToolbarContinuation(
    val toolbarHandler: `BasicTextFieldKt$BasicTextField$textToolbarHandler$1$1`,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    var coroutineScope: CoroutineScope? = null
    var selectionState: TextFieldSelectionState? = null
    var textToolbar: TextToolbar? = null
    var toolbarRect: Rect? = null

    var suspendResult: Any? = null
    var resumeLabel: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Save the result of the last suspension point
        suspendResult = result
        // Mark state machine for restart on resume
        resumeLabel = resumeLabel or Int.MIN_VALUE
        // Call the owning function to restart execution or return result
        return toolbarHandler.showTextToolbar(
            null,
            null,
            this
        )
    }
}
