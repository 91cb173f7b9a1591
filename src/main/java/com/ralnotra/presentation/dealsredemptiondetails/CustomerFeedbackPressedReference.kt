/*
 * Wraps the view model's customer feedback handler as a suspend function value of the event and an
 * Emitter, passing both on unchanged.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CustomerFeedbackPressedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.CustomerFeedbackPressed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.CustomerFeedbackPressed, p2: Emitter): Any? {
        // Any non-view-model receiver fails here with ClassCastException at call time, not at
        // construction.
        return (receiver as DealsRedemptionDetailsViewModel).onCustomerFeedbackPressed(p1, p2)
    }
}
