/*
 * Wraps a bound reference to C3DealsViewModel.onViewAppeared as a suspend function that takes a
 * ViewAppeared event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class ViewAppearedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.ViewAppeared, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Calls onViewAppeared on the cast receiver and suspends while it runs.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.ViewAppeared,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onViewAppeared(p1, p2)
    }
}
