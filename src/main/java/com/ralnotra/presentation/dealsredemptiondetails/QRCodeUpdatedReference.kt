/*
 * Wraps a view model call as a suspend function value that sends QRCodeUpdated events and an
 * Emitter onward.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class QRCodeUpdatedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.QRCodeUpdated, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.QRCodeUpdated, p2: Emitter): Any? {
        // The event goes to loadRedemptionDetails, not to a handler named after the event.
        return (receiver as DealsRedemptionDetailsViewModel).loadRedemptionDetails(p1, p2)
    }
}
