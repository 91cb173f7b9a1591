/*
 * Maps a flow of pending orders to recoverable order ids on each collect; an unrecoverable order
 * throws from collect, ending the collection with RecoveryUnavailable.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingOrderIdMappingFlow(
    private val flow: Flow<PendingOrder?>,
    private val implementation: OrderImplementation
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        flow.collect(
            PendingOrderIdMappingCollector(
                collector,
                implementation
            )
        )
    }
}
