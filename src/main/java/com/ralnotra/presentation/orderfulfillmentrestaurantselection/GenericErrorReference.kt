/*
 * Exposes the GenericError constructor as a plain one-argument function that maps a
 * CommonErrorState to the screen's error state, through one shared INSTANCE.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.ralnotra.presentation.error.CommonErrorState
import kotlin.jvm.internal.FunctionReferenceImpl

// Reference to the GenericError constructor, mapping a common error to the screen's error state.
class GenericErrorReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val state = p1 as CommonErrorState
        return C3OrderFulfillmentRestaurantSelectionState.GenericError(state)
    }

    /**
     * "<init>" and the descriptor ending in V are the JVM name and signature of a constructor
     * taking one CommonErrorState; no receiver is bound.
     */
    companion object {
        @JvmField
        val INSTANCE = GenericErrorReference(
            1,
            C3OrderFulfillmentRestaurantSelectionState.GenericError::class.java,
            "<init>",
            "<init>(Lcom/ralnotra/presentation/error/CommonErrorState;)V",
            0,
        )
    }
}
