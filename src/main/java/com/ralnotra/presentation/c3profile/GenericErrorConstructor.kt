/*
 * Exposes the C3ProfileState.GenericError constructor as a one-argument function, so code
 * expecting a (CommonErrorState) -> Any? can build that error state.
 */
package com.ralnotra.presentation.c3profile

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.internal.FunctionReferenceImpl

class GenericErrorConstructor(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), (CommonErrorState) -> Any? {

    override fun invoke(p1: CommonErrorState): C3ProfileState.GenericError {
        return C3ProfileState.GenericError(p1)
    }

    companion object {
        /**
         * One shared instance whose reference metadata names GenericError's
         * single-CommonErrorState constructor, matching what invoke calls.
         */
        @JvmField
        val genericErrorFactory = GenericErrorConstructor(1, C3ProfileState.GenericError::class.java, "<init>", "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V", 0)
    }
}
