/*
 * Bridges gateway callbacks into the flow producer that AddMastercardViewModel collects, offering
 * each success result to the channel.
 */
package com.ralnotra.payment

import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.GatewayMap

import kotlinx.coroutines.channels.ProducerScope

class AddPaymentCardCallback(private val producerScope: ProducerScope<GatewayMap>): GatewayCallback {
    /**
     * The error closes the flow, so the collector receives it.
     */
    override fun onError(throwable: Throwable) {
        producerScope.close(throwable)
    }

    override fun onSuccess(result: GatewayMap) {
        // trySend does not suspend and leaves the channel open.
        producerScope.trySend(result)
    }
}
