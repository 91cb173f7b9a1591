/*
 * Bridges the gateway's Google Pay callback interface to a coroutine channel. Cancellation and
 * errors are sent straight into the producer scope as GooglePayData results, while received
 * payment data is handed to MPGSGooglePayHelper to convert.
 */
package com.ralnotra.payment

import com.google.android.gms.common.api.Status
import com.sylatix.gateway.android.sdk.GatewayGooglePayCallback
import kotlinx.coroutines.channels.ProducerScope
import mcdonalds.dataprovider.googlepay.GooglePayData
import mcdonalds.dataprovider.googlepay.GooglePayDataError
import mcdonalds.dataprovider.googlepay.GooglePayDataUserCancelled
import org.json.JSONObject

internal class GooglePayCallbackAdapter(
    private val helper: MPGSGooglePayHelper,
    private val producerScope: ProducerScope<GooglePayData>
) : GatewayGooglePayCallback {
    override fun onGooglePayCancelled() {
        producerScope.trySend(GooglePayDataUserCancelled())
    }

    override fun onGooglePayError(status: Status?) {
        // A null status still sends an error, wrapped in a Throwable whose message is null.
        producerScope.trySend(GooglePayDataError(Throwable(status?.getStatusMessage())))
    }

    override fun onReceivedPaymentData(paymentData: JSONObject) {
        helper.onGooglePayCallback(producerScope, paymentData)
    }
}
