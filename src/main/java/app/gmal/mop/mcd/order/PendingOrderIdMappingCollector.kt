/*
 * Maps a pending order to the order id used for recovery.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.PendingOrder
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import com.ralnotra.core.errors.GmalMopException
import kotlinx.coroutines.flow.FlowCollector

class PendingOrderIdMappingCollector(
    private val collector: FlowCollector<String?>,
    private val implementation: OrderImplementation
) : FlowCollector<PendingOrder?> {

    override suspend fun emit(value: PendingOrder?) {
        // Null passes through as a null id; an order yields its id only if payment recovery is
        // enabled and its method is not CyberSource, otherwise RecoveryUnavailable is thrown
        // before any emit.
        val orderId = value?.let {
            if (implementation.enablePaymentRecovery && value.paymentMethod != PaymentMethodType.CyberSource) {
                value.orderId
            } else {
                throw GmalMopException(
                    OrderError.RecoveryUnavailable,
                    "Can not recover the order",
                    null,
                    emptyMap()
                )
            }
        }
        collector.emit(orderId)
    }
}
