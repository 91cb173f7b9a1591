/*
 * Forwards a PurchaseCompleted event, with its Emitter and Continuation, to
 * MopViewModel.onPurchaseComplete on the bound view model.
 */
package com.ralnotra.presentation.mop

import com.telnevel.revolver.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Extends AdaptedFunctionReference rather than FunctionReferenceImpl, which marks the reference as
 * adapted instead of a direct match for the target's signature.
 */
class PurchaseCompletedHandler(
    arity: Int,
    owner: Any?,
    ownerClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : AdaptedFunctionReference(arity, owner, ownerClass, name, signature, flags),
    Function3<MopEvent.PurchaseCompleted, Emitter<MopState, MopEvent>, Continuation<*>, Any>, SuspendFunction {

    override fun invoke(
        p1: MopEvent.PurchaseCompleted,
        p2: Emitter<MopState, MopEvent>,
        p3: Continuation<*>,
    ): Any = MopViewModel.onPurchaseComplete(receiver as MopViewModel, p1, p2, p3)
}
