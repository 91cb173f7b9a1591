package com

import com.sylatix.gateway.android.sdk.GatewayMap
import com.ralnotra.payment.`AddMastercardViewModel$addPaymentCard$1$1`
import com.ralnotra.payment.model.MasterCardSessionState
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Producer that updates the opened Mastercard gateway session with the given request
 * and keeps the channel open until it is closed.
 */
class UpdateSessionProducer(
    private val sessionState: MasterCardSessionState.Opened,
    private val gatewayMap: GatewayMap
) : suspend (ProducerScope<Any?>) -> Unit {

    /**
     * updateSession reports through a callback wrapping producerScope, so results arrive
     * asynchronously on that scope.
     */
    override suspend fun invoke(producerScope: ProducerScope<Any?>) {
        sessionState.gateway.updateSession(
            sessionState.sessionId,
            sessionState.apiVersion,
            gatewayMap,
            `AddMastercardViewModel$addPaymentCard$1$1`(producerScope)
        )
        // Suspending here keeps the channel open, so the callback can still send after
        // updateSession returns.
        producerScope.awaitClose(ProducerScopeBlock(producerScope, 0))
    }
}
