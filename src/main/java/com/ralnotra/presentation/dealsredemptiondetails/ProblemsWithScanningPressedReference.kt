/*
 * Exposes the view model's problems-with-scanning handler as a suspend function value that takes
 * the event and an Emitter and returns the handler's result.
 */
package com.ralnotra.presentation.dealsredemptiondetails

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ProblemsWithScanningPressedReference(arity: Int, rcvr: Any?, owner: Class<*>?, name: String?, sig: String?, flags: Int) : FunctionReferenceImpl(arity, rcvr, owner, name, sig, flags), suspend (DealsRedemptionDetailsEvent.ProblemsWithScanningPressed, Emitter) -> Any? {
    override suspend operator fun invoke(p1: DealsRedemptionDetailsEvent.ProblemsWithScanningPressed, p2: Emitter): Any? {
        // The bound receiver must be a DealsRedemptionDetailsViewModel; any other object fails
        // here when invoked.
        return (receiver as DealsRedemptionDetailsViewModel).onProblemsWithScanningPressed(p1, p2)
    }
}
