/*
 * Exposes the view model's unreserve-pressed handler as a suspend function value of the event and
 * an Emitter, returning its result.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnreserveOfferPressedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.UnreserveOfferPressed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.UnreserveOfferPressed, p2: Emitter): Any? {
        // The receiver must be a DealsRedemptionDetailsViewModel, or this cast throws
        // ClassCastException when the function is invoked.
        return (receiver as DealsRedemptionDetailsViewModel).onUnreserveOfferPressed(p1, p2)
    }
}
