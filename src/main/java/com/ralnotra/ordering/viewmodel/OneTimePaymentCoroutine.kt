/*
 * Places an order paid with a one-time card. The card details are read from a Bundle and sent to
 * the repository together with the 3DS2 SDK version. Any failure is reported as an error order
 * state rather than being thrown to the caller.
 */
package com.ralnotra.ordering.viewmodel

import android.os.Bundle
import app.gmal.mop.mcd.wallet.clientmodels.Card
import com.adyen.threeds2.ThreeDS2Service
import com.ralnotra.ordering.model.PendingOrderState

internal suspend fun OrderViewModel.oneTimePaymentCoroutine(oneTimePaymentInfo: Bundle) {
    try {
        startProcessingPayment()
        val redirectUrl = OrderViewModel.defaultThreeDSRedirectUrl
        // The holder and the four encrypted fields are required, and a missing key throws here.
        // The bin, last four and brand may be null.
        val card = Card(
            holderName = oneTimePaymentInfo.getString("holderName")!!,
            encryptedCardNumber = oneTimePaymentInfo.getString("encryptedCardNumber")!!,
            encryptedExpiryMonth = oneTimePaymentInfo.getString("encryptedExpiryMonth")!!,
            encryptedExpiryYear = oneTimePaymentInfo.getString("encryptedExpiryYear")!!,
            encryptedSecurityCode = oneTimePaymentInfo.getString("encryptedSecurityCode")!!,
            bin = oneTimePaymentInfo.getString("cardBin"),
            lastFour = oneTimePaymentInfo.getString("cardLastFour"),
            brand = oneTimePaymentInfo.getString("cardBrand")
        )
        orderingRepository.makeOrderWithOneTimePayment(
            redirectUrl,
            card,
            ThreeDS2Service.INSTANCE.sdkVersion
        )
    } catch (e: Throwable) {
        // Missing bundle keys and repository failures both end here and are published as
        // PendingOrderState.Error.
        setProcessingOrder(PendingOrderState.Error(e))
    }
}
