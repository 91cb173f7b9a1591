/*
 * Wraps a bound reference to C3DealsViewModel.onDealPressed as a suspend function that takes a
 * DealPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class DealPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.DealPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Casts the stored receiver first, so a receiver that is null or is not a C3DealsViewModel
     * throws here.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.DealPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onDealPressed(p1, p2)
    }
}
