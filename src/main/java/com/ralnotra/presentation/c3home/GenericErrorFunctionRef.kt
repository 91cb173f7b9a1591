/*
 * Adapts the GenericError constructor into a one-argument function object, so a CommonErrorState
 * can be mapped straight to C3HomeState.GenericError where a Function1 is expected.
 */
package com.ralnotra.presentation.c3home

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

object GenericErrorFunctionRef :
    FunctionReferenceImpl(
        1,
        C3HomeState.GenericError::class.java,
        "<init>",
        "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
        0
    ), Function1<CommonErrorState, Any?> {
    /**
     * Narrows Function1's Any? result to GenericError.
     */
    override fun invoke(p0: CommonErrorState): C3HomeState.GenericError {
        return C3HomeState.GenericError(p0)
    }
}
