/*
 * Continuation for a suspending call to TextFieldSelectionState.paste. When resumed, it stores the
 * incoming result, marks itself as resumed and re-enters paste with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class SelectionStatePasteContinuation(
    @JvmField public val state: TextFieldSelectionState,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    @JvmField public var receiveConfiguration: ReceiveContentConfiguration? = null
    @JvmField public var result: Any? = null
    @JvmField public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label is the coroutine convention that tells the re-entered
        // function it is resuming this frame, not starting a new call.
        label = label or Int.MIN_VALUE
        // This returns COROUTINE_SUSPENDED if paste suspends again, otherwise its final result.
        return state::paste.startCoroutineUninterceptedOrReturn(this)
    }
}
