/*
 * Sealed set of actions that a confirmed fulfillment selection can lead to.
 */
package com.ralnotra.presentation.c3dealsfulfillmentselection.models

import com.ralnotra.core.restaurant.models.Channel

sealed class C3DealsFulfillmentSelectionConfirmationAction {
    /**
     * The channel is internal, so only code in this module can read it.
     */
    data class ConvertBag(internal val channel: Channel) : C3DealsFulfillmentSelectionConfirmationAction()
    data object GoToMobileCode : C3DealsFulfillmentSelectionConfirmationAction()
    data object GoToBag : C3DealsFulfillmentSelectionConfirmationAction()
}
