/*
 * Turns the GenericError state constructor into a one-argument function object that wraps a
 * CommonErrorState in a C3OrderFulfillmentPodLocationState.GenericError. One shared INSTANCE is
 * kept, so callers can hand it anywhere a Function1 over error states is expected.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class GenericErrorFactory(
    arity: Int,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), Function1<CommonErrorState, Any?> {
    /**
     * Builds a new GenericError on each call, with a return type narrower than the Any? that
     * Function1 declares.
     */
    override fun invoke(state: CommonErrorState): C3OrderFulfillmentPodLocationState.GenericError =
        C3OrderFulfillmentPodLocationState.GenericError(state)

    companion object {
        // JvmField makes INSTANCE a plain static field for Java callers.
        @JvmField
        val INSTANCE: GenericErrorFactory = GenericErrorFactory(
            1,
            C3OrderFulfillmentPodLocationState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0
        )
    }
}
