/*
 * Wraps C3DealsViewModel.onFilterPressed as a suspend function that takes a FilterPressed event
 * and an Emitter, and builds on AdaptedFunctionReference rather than FunctionReferenceImpl.
 */
package com.ralnotra.presentation.c3deals

class FilterPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.AdaptedFunctionReference(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.FilterPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Passes both arguments to the view model, and the receiver cast throws if the receiver is not
     * a C3DealsViewModel.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.FilterPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onFilterPressed(p1, p2)
    }
}
