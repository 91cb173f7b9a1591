/*
 * Saved state for resuming onResetPasswordInformationContinue after it suspends. The event,
 * emitter, last result and label stay here between suspensions. invokeSuspend stores the incoming
 * result and calls that view model method again, passing this object as the continuation.
 */
package com.ralnotra.presentation.resetpassword

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnResetPasswordInformationContinueContinuation(
    private val viewModel: ResetPasswordViewModel,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    public var argument: ResetPasswordEvent.ResetPasswordInformationContinue? = null

    public var emitter: Emitter<ResetPasswordIntent, ResetPasswordEffect,
            ResetPasswordPresentationState>? = null

    public var result: Any? = null

    public var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets label's top bit and keeps its low bits unchanged.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.onResetPasswordInformationContinue(
            null,
            null,
            this
        )
    }
}
