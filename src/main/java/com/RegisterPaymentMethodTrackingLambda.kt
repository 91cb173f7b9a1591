/*
 * Handles a stored payment method by sending a tracking event and then going back one screen.
 */
package com

import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import com.ralnotra.payment.fragment.AdyenCreditCardFragment
import java.util.Locale
import mcdonalds.dataprovider.tracking.TrackingManager
import mcdonalds.dataprovider.tracking.model.TrackingModel

/**
 * 收到已存储的支付方式时上报 REGISTER_PAYMENT_METHOD 埋点并返回上一页。
 */
internal class RegisterPaymentMethodTrackingLambda(private val fragment: AdyenCreditCardFragment) {

    suspend operator fun invoke(event: StoredPaymentMethod) {
        // The schema is lowercased with the default locale and used as the content title; a null
        // schema gives a null title.
        TrackingManager.track(
            TrackingModel(TrackingModel.Event.REGISTER_PAYMENT_METHOD)
                .setContentTitle(event.schema?.lowercase(Locale.getDefault()))
        )
        // Back navigation runs only after the tracking call returns.
        fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
    }

}
