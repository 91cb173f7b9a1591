/*
 * Forwards the view-appeared event and its Emitter to the bound view model's onViewAppeared,
 * exposing that method as a suspend handler value typed to ViewAppeared.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound suspend reference to the view model's view-appeared handler.
class ViewAppearedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.ViewAppeared, Emitter) -> Any? {
    /**
     * A receiver that is not the view model throws ClassCastException; otherwise the call suspends
     * until onViewAppeared completes and returns its result.
     */
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.ViewAppeared, emitter: Emitter): Any? = (receiver as C3OrderFulfillmentRestaurantSelectionViewModel).onViewAppeared(event, emitter)
}
