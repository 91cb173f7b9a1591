/*
 * Resumes a suspended collectImeNotifications call on state: each resume stores the outcome, flags
 * label and re-invokes that method with this continuation, returning whatever it returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [TransformedTextFieldState.collectImeNotifications].
 */
class ImeNotificationsContinuation(
    @JvmField val state: TransformedTextFieldState,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {
    @JvmField
    var notifyImeListener: TextFieldState.NotifyImeListener? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        // The bound reference is cast to a two-argument function so it can be called directly with
        // a null first argument and this continuation.
        return (state::collectImeNotifications as (Any?, Continuation<Any?>) -> Any?)(null, this)
    }
}
