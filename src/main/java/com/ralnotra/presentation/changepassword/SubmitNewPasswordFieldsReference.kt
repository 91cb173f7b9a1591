/*
 * Binds ChangePasswordViewModel.onSubmitNewPasswordFields as a suspend function of the fields
 * event and an Emitter, built on AdaptedFunctionReference rather than a plain function reference.
 */
package com.ralnotra.presentation.changepassword

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SubmitNewPasswordFieldsReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (ChangePasswordEvent.SubmitNewPasswordFields, Emitter) -> Any {
    /**
     * Calls fail unless the receiver is a ChangePasswordViewModel.
     */
    override suspend operator fun invoke(
        submitReset: ChangePasswordEvent.SubmitNewPasswordFields,
        emitter: Emitter
    ): Any =
        (receiver as ChangePasswordViewModel).onSubmitNewPasswordFields(submitReset, emitter)
}
