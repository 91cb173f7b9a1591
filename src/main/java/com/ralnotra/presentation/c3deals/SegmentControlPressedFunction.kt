/*
 * Wraps a bound reference to C3DealsViewModel.onSegmentControlPressed as a suspend function that
 * takes a SegmentControlPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class SegmentControlPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.SegmentControlPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Hands the event and emitter straight to the view model, and does nothing before or after the
     * call.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.SegmentControlPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onSegmentControlPressed(p1, p2)
    }
}
