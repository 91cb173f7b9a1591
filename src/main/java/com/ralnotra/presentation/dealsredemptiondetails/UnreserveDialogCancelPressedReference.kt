/*
 * Adapts the view model's handler for cancelling the unreserve dialog into a suspend function of
 * the event and an Emitter, returning its result.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

internal class UnreserveDialogCancelPressedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : AdaptedFunctionReference(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.UnreserveDialogCancelPressed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.UnreserveDialogCancelPressed, p2: Emitter): Any? {
        // Casting the receiver throws ClassCastException if it is not a
        // DealsRedemptionDetailsViewModel.
        return (receiver as DealsRedemptionDetailsViewModel).onUnreserveDialogCancelPressed(p1, p2)
    }
}
