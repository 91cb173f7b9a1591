/*
 * Exposes the HomeState.GenericError constructor as a one-argument function from CommonErrorState
 * to a home state, with one shared instance held in the companion.
 */
package com.ralnotra.presentation.home

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

class GenericErrorFactory(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) :
    FunctionReferenceImpl(
        arity,
        owner,
        name,
        signature,
        flags,
    ),
    Function1<CommonErrorState, Any?> {
    /**
     * Each call builds a new GenericError around the given error state, and nothing is cached.
     */
    override fun invoke(p1: CommonErrorState) =
        HomeState.GenericError(p1)

    companion object {
        // A static field with no bound receiver, so the one instance serves every caller.
        @JvmField
        val genericErrorFactory =
            GenericErrorFactory(1, HomeState.GenericError::class.java, "<init>",
                "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V", 0)
    }
}
