/*
 * Callback that records a DYNAMIC_3DS tracking event for a payment action, titled with the
 * action's type. The Action passed in is ignored.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.adyen.checkout.components.core.action.Action
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

class PaymentTrackingFunction(
    private val paymentAction: PaymentAction,
    private val id: Int
) : (Action?) -> Unit {
    override fun invoke(action: Action?) {
        // id selects the content id: 0 sends "1", and any other value sends "2".
        if (id == 0) {
            TrackingManager.track(
                TrackingModel(TrackingModel.Event.DYNAMIC_3DS)
                    .setContentId("1")
                    .setContentTitle(paymentAction.type)
            )
        } else {
            TrackingManager.track(
                TrackingModel(TrackingModel.Event.DYNAMIC_3DS)
                    .setContentId("2")
                    .setContentTitle(paymentAction.type)
            )
        }
    }
}
