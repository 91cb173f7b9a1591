/*
 * Wraps the view model's onResetPasswordInformationContinue as a callable suspend reference that
 * takes the event, the emitter and a continuation. FunctionReferenceImpl keeps the arity,
 * receiver, owner, name, signature and flags given at construction. invoke forwards the three
 * arguments unchanged to the receiver.
 */
package com.ralnotra.presentation.resetpassword

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnResetPasswordInformationContinueReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity,
    receiver,
    owner,
    name,
    signature,
    flags
),
    Function3<
            @ParameterName(name = "event")
            ResetPasswordEvent.ResetPasswordInformationContinue,
            @ParameterName(name = "emitter")
            Emitter<ResetPasswordIntent, ResetPasswordEffect, ResetPasswordPresentationState>,
            @ParameterName(name = "continuation")
            Continuation<Unit>,
            @ParameterName(name = "result")
            Any?,
            >,
    SuspendFunction {
    /**
     * Returns whatever the view model method returns, unchanged.
     */
    override fun invoke(
        p1: ResetPasswordEvent.ResetPasswordInformationContinue,
        p2: Emitter<ResetPasswordIntent,
                ResetPasswordEffect,
                ResetPasswordPresentationState>,
        p3: Continuation<Unit>,
    ): Any? {
        // The receiver must be a ResetPasswordViewModel. Any other receiver, including null, makes
        // this cast throw.
        return (receiver as ResetPasswordViewModel).onResetPasswordInformationContinue(
            p1,
            p2,
            p3
        )
    }
}
