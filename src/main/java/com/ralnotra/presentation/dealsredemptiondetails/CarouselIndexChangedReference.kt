/*
 * Turns the view model's carousel index handler into a suspend function value that takes the event
 * and an Emitter and returns the handler's result.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

internal class CarouselIndexChangedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : AdaptedFunctionReference(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.CarouselIndexChanged, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.CarouselIndexChanged, p2: Emitter): Any? {
        // The bound receiver must be a DealsRedemptionDetailsViewModel, or this cast throws
        // ClassCastException when invoked.
        return (receiver as DealsRedemptionDetailsViewModel).onCarouselIndexChanged(p1, p2)
    }
}
