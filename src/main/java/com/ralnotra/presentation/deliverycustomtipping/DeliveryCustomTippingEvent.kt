/*
 * Defines the events the custom tipping screen sends to its view model.
 */
package com.ralnotra.presentation.deliverycustomtipping

import com.telnevel.revolver.RevolverEvent

sealed class DeliveryCustomTippingEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : DeliveryCustomTippingEvent()
    /**
     * Amount is nullable, so handlers must allow for null.
     */
    data class ConfirmPressed(val amount: String?) : DeliveryCustomTippingEvent()
}
