/*
 * Binds ChangePasswordViewModel.onNewPasswordSubmitted as a suspend function of the submitted
 * event and an Emitter.
 */
package com.ralnotra.presentation.changepassword

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewPasswordSubmittedReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (ChangePasswordEvent.NewPasswordSubmitted, Emitter) -> Any {
    /**
     * The bound receiver must be a ChangePasswordViewModel, and any other value, null included,
     * fails the cast when this is called.
     */
    override suspend operator fun invoke(
        submitReset: ChangePasswordEvent.NewPasswordSubmitted,
        emitter: Emitter
    ): Any =
        (receiver as ChangePasswordViewModel).onNewPasswordSubmitted(submitReset, emitter)
}
