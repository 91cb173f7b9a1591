/*
 * Wraps a bound reference to C3DealsViewModel.onShowAllDealsPressed as a suspend function that
 * takes a ShowAllDealsPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class ShowAllDealsPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.ShowAllDealsPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Any exception from onShowAllDealsPressed reaches the caller, and so does a failed receiver
     * cast.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.ShowAllDealsPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onShowAllDealsPressed(p1, p2)
    }
}
