/*
 * Wraps a bound reference to C3DealsViewModel.onRewardPressed as a suspend function that takes a
 * RewardPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class RewardPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.RewardPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * The receiver given to the constructor must be a C3DealsViewModel, or this cast throws.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.RewardPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onRewardPressed(p1, p2)
    }
}
