/*
 * Binds ChangePasswordViewModel.onViewAppeared as a suspend function of the ViewAppeared event and
 * an Emitter.
 */
package com.ralnotra.presentation.changepassword

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewAppearedReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (ChangePasswordEvent.ViewAppeared, Emitter) -> Any {
    /**
     * A receiver that is null or not a ChangePasswordViewModel fails the cast here.
     */
    override suspend operator fun invoke(
        viewAppeared: ChangePasswordEvent.ViewAppeared,
        emitter: Emitter
    ): Any =
        (receiver as ChangePasswordViewModel).onViewAppeared(viewAppeared, emitter)
}
