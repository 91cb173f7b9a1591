/*
 * Lists the actions the fulfillment selection screen can send: the view appearing with a params
 * string, pressing a fulfillment method, confirming the selection, and pressing an action on the
 * confirmation.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection

import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentMethod
import com.ralnotra.presentation.c3dealsfulfillmentselection.models.C3DealsFulfillmentSelectionConfirmationAction
import com.telnevel.revolver.RevolverEvent

sealed class C3DealsFulfillmentSelectionEvent : RevolverEvent {
    data class ViewAppeared(val params: String) : C3DealsFulfillmentSelectionEvent()
    data class FulfillmentMethodPressed(val method: C3DealsFulfillmentMethod) : C3DealsFulfillmentSelectionEvent()
    data object ConfirmSelectionPressed : C3DealsFulfillmentSelectionEvent()
    data class ConfirmationActionPressed(val action: C3DealsFulfillmentSelectionConfirmationAction) : C3DealsFulfillmentSelectionEvent()
}
