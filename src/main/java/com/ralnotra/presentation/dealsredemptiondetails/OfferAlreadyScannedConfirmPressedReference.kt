package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapts the view model's handler for confirming an already scanned offer into a suspend function
 * value of the event and an Emitter.
 */
internal class OfferAlreadyScannedConfirmPressedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : AdaptedFunctionReference(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.OfferAlreadyScannedConfirmPressed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.OfferAlreadyScannedConfirmPressed, p2: Emitter): Any? {
        // Forwards both arguments unchanged; a receiver that is not a
        // DealsRedemptionDetailsViewModel makes this cast throw ClassCastException.
        return (receiver as DealsRedemptionDetailsViewModel).onOfferAlreadyScannedConfirmPressed(p1, p2)
    }
}
