/*
 * Wraps the view model's unreserve-confirmation handler as a suspend function value that takes the
 * event and an Emitter.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class UnreserveOfferConfirmedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.UnreserveOfferConfirmed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.UnreserveOfferConfirmed, p2: Emitter): Any? {
        // Both arguments pass through unchanged; a receiver of any other type makes this cast
        // throw at invocation.
        return (receiver as DealsRedemptionDetailsViewModel).onUnreserveOfferConfirmed(p1, p2)
    }
}
