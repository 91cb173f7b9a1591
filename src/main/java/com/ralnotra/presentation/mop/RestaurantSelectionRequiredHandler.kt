/*
 * Lets callers invoke MopViewModel.onRestaurantSelectionRequired as a suspend Function3: the owner
 * view model is stored at construction and read back as the receiver on each call.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

class RestaurantSelectionRequiredHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.RestaurantSelectionRequired, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    /**
     * Returns Any because a suspend call may yield the suspension marker.
     */
    override fun invoke(
        p1: MopEvent.RestaurantSelectionRequired,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onRestaurantSelectionRequired(receiver as MopViewModel, p1, p2, p3)

}
