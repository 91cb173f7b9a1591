/*
 * Exposes MopViewModel.onPickupOptionTableNumberListItemPressed, bound to one view model, as a
 * suspend Function3, so a PickOptionTableNumberListItemPressed event can be dispatched with the
 * state Emitter.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class PickOptionTableNumberListItemPressedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.PickOptionTableNumberListItemPressed, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * The event is a data object with no fields; the cast throws unless the bound owner is a
     * MopViewModel.
     */
    override fun invoke(
        p1: MopEvent.PickOptionTableNumberListItemPressed,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onPickupOptionTableNumberListItemPressed(receiver as MopViewModel, p1, p2, p3)

}
