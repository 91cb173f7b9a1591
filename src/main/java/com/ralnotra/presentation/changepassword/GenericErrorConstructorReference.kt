/*
 * Wraps the GenericError constructor as a one-argument function that turns a CommonErrorState into
 * a ChangePasswordState.GenericError, and one shared instance sits in the companion.
 */
package com.ralnotra.presentation.changepassword

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenericErrorConstructorReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<CommonErrorState, Any?> {
    override fun invoke(errorState: CommonErrorState): ChangePasswordState.GenericError {
        return ChangePasswordState.GenericError(errorState)
    }

    companion object {
        /**
         * Arity 1 and the init name and signature describe that one-parameter constructor for
         * reflection.
         */
        @JvmField
        val genericErrorConstructor = GenericErrorConstructorReference(
            1,
            ChangePasswordState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
