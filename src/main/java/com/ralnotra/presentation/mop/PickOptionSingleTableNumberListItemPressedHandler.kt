/*
 * Routes a PickOptionSingleTableNumberListItemPressed event to
 * MopViewModel.onPickupOptionSingleTableNumberListItemPressed through a bound function reference
 * that is also a SuspendFunction, so it can be called with an Emitter and a Continuation.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class PickOptionSingleTableNumberListItemPressedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.PickOptionSingleTableNumberListItemPressed, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * p1 is a payload-free data object, so the bound view model method does all the work.
     */
    override fun invoke(
        p1: MopEvent.PickOptionSingleTableNumberListItemPressed,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onPickupOptionSingleTableNumberListItemPressed(receiver as MopViewModel, p1, p2, p3)

}
