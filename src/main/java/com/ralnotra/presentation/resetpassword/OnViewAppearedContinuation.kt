/*
 * Saved state for resuming the view model's onViewAppeared after it suspends. The fields keep the
 * event, emitter, last result and progress label between suspensions, and invokeSuspend re-enters
 * that method with this object.
 */
package com.ralnotra.presentation.resetpassword

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class OnViewAppearedContinuation(
    private val viewModel: ResetPasswordViewModel,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {

    public var argument: ResetPasswordEvent.ViewAppeared? = null

    public var emitter: Emitter<ResetPasswordIntent, ResetPasswordEffect,
            ResetPasswordPresentationState>? = null

    public var result: Any? = null

    public var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and keeps its lower bits before re-entry.
        this.label = this.label or Integer.MIN_VALUE
        return viewModel.onViewAppeared(
            null,
            null,
            this
        )
    }
}
