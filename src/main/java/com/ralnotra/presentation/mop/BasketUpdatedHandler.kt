/*
 * Wraps MopViewModel.onBasketUpdated as a bound three-argument suspend function, so a
 * BasketUpdated event and its Emitter reach the view model stored as the reference's receiver.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class BasketUpdatedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.BasketUpdated, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * Casting receiver fails if the bound owner is not a MopViewModel.
     */
    override fun invoke(
        p1: MopEvent.BasketUpdated,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onBasketUpdated(receiver as MopViewModel, p1, p2, p3)
}
