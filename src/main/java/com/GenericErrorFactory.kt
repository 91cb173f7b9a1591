/*
 * Wraps a CommonErrorState in InitializationState.GenericError through a function reference to
 * that constructor. The shared genericErrorFactory instance records arity 1, the owner class and
 * the constructor's JVM signature, so callers can pass it wherever a mapper from CommonErrorState
 * is expected.
 */
@file:Suppress("EXPOSED_FUNCTION_RETURN_TYPE")

package com

import com.ralnotra.presentation.error.CommonErrorState
import com.ralnotra.presentation.initialization.InitializationState
import kotlin.jvm.internal.FunctionReferenceImpl

class GenericErrorFactory(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) :
    FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<CommonErrorState, Any?> {

    override fun invoke(state: CommonErrorState): InitializationState.GenericError {
        return InitializationState.GenericError(state)
    }

    companion object {
        @JvmField
        val genericErrorFactory = GenericErrorFactory(
            1,
            InitializationState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
