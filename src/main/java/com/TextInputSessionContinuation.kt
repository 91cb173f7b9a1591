/*
 * Keeps the state of a suspended textInputSession call for one view. When resumed, it stores the
 * result, flags the label, and calls textInputSession again with itself so that the call continues
 * from the saved step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com

import androidx.compose.ui.platform.AndroidComposeView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TextInputSessionContinuation(
    val view: AndroidComposeView,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The sign bit marks this re-entry as a resumption of this same object, and the lower bits
        // keep the saved step.
        this.label = label or Int.MIN_VALUE
        // Re-enters textInputSession with this continuation and no session block.
        @Suppress("UNCHECKED_CAST")
        return (AndroidComposeView::textInputSession as (AndroidComposeView, Any?, Continuation<Any?>) -> Any?)
            .invoke(view, null, this)
    }
}
