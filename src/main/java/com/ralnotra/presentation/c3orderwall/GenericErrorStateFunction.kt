/*
 * Wraps the C3OrderWallState.GenericError constructor as a one-argument function object, so a
 * CommonErrorState can be turned into that state through a shared reference. Each invoke builds a
 * new GenericError.
 */
package com.ralnotra.presentation.c3orderwall

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenericErrorStateFunction(
    arity: Int,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<CommonErrorState, Any?> {
    override fun invoke(p1: CommonErrorState): C3OrderWallState.GenericError {
        return C3OrderWallState.GenericError(p1)
    }

    companion object {
        /**
         * The single shared instance: arity 1, no receiver, and "<init>" naming GenericError's
         * constructor.
         */
        val genericErrorFactory = GenericErrorStateFunction(
            1,
            C3OrderWallState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
