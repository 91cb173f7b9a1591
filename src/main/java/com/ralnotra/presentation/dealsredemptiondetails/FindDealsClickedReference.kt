/*
 * Exposes the view model's find-deals handler as a suspend function value of the event and an
 * Emitter, returning its result.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FindDealsClickedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.FindDealsClicked, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.FindDealsClicked, p2: Emitter): Any? {
        // The receiver passed at construction must be a DealsRedemptionDetailsViewModel, or this
        // cast throws at invocation.
        return (receiver as DealsRedemptionDetailsViewModel).onFindDealsClicked(p1, p2)
    }
}
