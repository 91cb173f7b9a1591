/*
 * Wraps a bound validateInput call on the view model as a one-argument function over a nullable
 * input string.
 */
package com.ralnotra.presentation.c3orderfulfillmentpodlocation

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ValidateInputFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<String?, Any?> {
    /**
     * Null input is passed through unchanged, and the cast fails if the receiver is not the view
     * model.
     */
    override fun invoke(input: String?): Any? =
        (receiver as C3OrderFulfillmentPodLocationViewModel).validateInput(input)

}
