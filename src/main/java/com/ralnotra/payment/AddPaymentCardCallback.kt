package com.ralnotra.payment

import com.sylatix.gateway.android.sdk.GatewayCallback
import com.sylatix.gateway.android.sdk.GatewayMap

import kotlinx.coroutines.channels.ProducerScope

class AddPaymentCardCallback(private val producerScope: ProducerScope<GatewayMap>): GatewayCallback {
    /**
     * The error is rethrown on the gateway callback's thread, and nothing is sent to the flow.
     */
    override fun onError(throwable: Throwable) {
        throw throwable
    }

    override fun onSuccess(result: GatewayMap) {
        // trySend does not suspend; if the channel cannot accept the map, it is dropped.
        producerScope.trySend(result)
    }
}
