/*
 * Turns the C3DealDetailsState.GenericError constructor into a one-argument function value: invoke
 * wraps a CommonErrorState in a new GenericError, and INSTANCE is the shared object.
 */
package com.ralnotra.presentation.c3dealDetails

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class GenericErrorFactory(arity: Int, ownerClass: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(
    arity,
    ownerClass,
    name,
    signature,
    flags
),
    Function1<CommonErrorState, Any?> {
    override fun invoke(p1: CommonErrorState): C3DealDetailsState.GenericError {
        return C3DealDetailsState.GenericError(p1)
    }

    companion object {
        /**
         * The metadata names the constructor, which takes one CommonErrorState and returns void.
         */
        @JvmField
        val INSTANCE = GenericErrorFactory(
            1,
            C3DealDetailsState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
