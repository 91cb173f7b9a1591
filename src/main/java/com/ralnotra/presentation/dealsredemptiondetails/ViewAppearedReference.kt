/*
 * Turns the view model's view-appeared handler into a suspend function value taking the event and
 * an Emitter.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ViewAppearedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.ViewAppeared, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.ViewAppeared, p2: Emitter): Any? {
        // The handler's return value is passed straight back, and a receiver of the wrong type
        // throws here.
        return (receiver as DealsRedemptionDetailsViewModel).onViewAppeared(p1, p2)
    }
}
