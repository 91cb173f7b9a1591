/*
 * Forwards the channel-toggle event and its Emitter to the bound view model's
 * channelTogglePressed, exposing that method as a typed suspend handler value.
 */
package com.ralnotra.presentation.orderfulfillmentrestaurantselection

import com.telnevel.revolver.Emitter
import kotlin.jvm.internal.AdaptedFunctionReference

// Bound suspend reference to the view model's channel-toggle handler.
class ChannelTogglePressedHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), suspend (C3OrderFulfillmentRestaurantSelectionEvent.ChannelTogglePressed, Emitter) -> Any? {
    override suspend operator fun invoke(event: C3OrderFulfillmentRestaurantSelectionEvent.ChannelTogglePressed, emitter: Emitter): Any? {
        // Unlike most of its sibling handlers, this class extends AdaptedFunctionReference, yet
        // invoke still just casts the receiver, suspends on the view model call and returns its
        // result.
        return (receiver as C3OrderFulfillmentRestaurantSelectionViewModel).channelTogglePressed(event, emitter)
    }
}
