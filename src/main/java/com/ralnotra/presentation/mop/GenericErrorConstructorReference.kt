/*
 * Provides the MopState.GenericError constructor as a one-argument function value, held in one
 * shared companion instance.
 */
package com.ralnotra.presentation.mop

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the MopState.GenericError constructor.
class GenericErrorConstructorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<CommonErrorState, Any?> {

    /**
     * Each call builds a new GenericError around p1.
     */
    override fun invoke(p1: CommonErrorState): MopState.GenericError =
        MopState.GenericError(p1)

    companion object {
        // Unbound, arity 1; the signature is the JVM descriptor of the constructor that takes a
        // CommonErrorState.
        val GENERIC_ERROR_CONSTRUCTOR = GenericErrorConstructorReference(
            1,
            MopState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
