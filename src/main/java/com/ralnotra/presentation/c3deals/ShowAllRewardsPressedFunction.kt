/*
 * Wraps a bound reference to C3DealsViewModel.onShowAllRewardsPressed as a suspend function that
 * takes a ShowAllRewardsPressed event and an Emitter.
 */
package com.ralnotra.presentation.c3deals

class ShowAllRewardsPressedFunction(
    arity: Int,
    receiver: Any?,
    owner: java.lang.Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    suspend (com.ralnotra.presentation.c3deals.C3DealsEvent.ShowAllRewardsPressed, com.telnevel.revolver.Emitter) -> Unit {
    /**
     * Returns once onShowAllRewardsPressed completes, and a receiver that is not a
     * C3DealsViewModel makes the cast throw.
     */
    override suspend fun invoke(
        p1: com.ralnotra.presentation.c3deals.C3DealsEvent.ShowAllRewardsPressed,
        p2: com.telnevel.revolver.Emitter,
    ) {
        (receiver as C3DealsViewModel).onShowAllRewardsPressed(p1, p2)
    }
}
