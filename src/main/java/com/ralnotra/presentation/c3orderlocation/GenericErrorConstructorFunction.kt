/*
 * Exposes the GenericError constructor as a one-argument function value that maps a
 * CommonErrorState to a C3OrderLocationState.GenericError, shared through one companion instance.
 */
package com.ralnotra.presentation.c3orderlocation

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("RedundantCompanionReference")
class GenericErrorConstructorFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    (CommonErrorState) -> Any? {

    /**
     * Built with arity 1, no bound receiver, and the constructor's JVM name and descriptor, so
     * this single instance can be reused.
     */
    companion object {
        @Suppress("PropertyName")
        @JvmField
        val genericErrorFactory = GenericErrorConstructorFunction(
            1,
            C3OrderLocationState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }

    /**
     * Narrows the declared Any? result to GenericError; each call allocates a new state around the
     * given error.
     */
    override operator fun invoke(commonErrorState: CommonErrorState): C3OrderLocationState.GenericError {
        return C3OrderLocationState.GenericError(commonErrorState)
    }
}
