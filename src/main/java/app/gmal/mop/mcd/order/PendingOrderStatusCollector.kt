/*
 * Picks one order by id out of each emitted list of created orders and sends it downstream as
 * OrderValues. For a pending KCP order it first submits a payment action result. It then hands the
 * order to handlePollingOrderStatus as PollingRecovery, reads state.createdOrders again and emits
 * that refreshed entry. Each step suspends in turn within one emit, so the downstream value
 * reflects state after the status handling.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.mcd.order.internalmodels.CreatedOrderDataV2
import app.gmal.mop.mcd.order.internalmodels.OrderCreationStatusType
import app.gmal.mop.mcd.order.internalmodels.OrderValues
import app.gmal.mop.mcd.order.internalmodels.api.checkInCode
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.order.builder.submitPaymentActionResult.SubmitPaymentActionResultBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class PendingOrderStatusCollector(
    private val collector: FlowCollector<OrderValues>,
    private val orderId: String,
    private val implementation: OrderImplementation,
) : FlowCollector<List<CreatedOrderDataV2>> {
    override suspend fun emit(value: List<CreatedOrderDataV2>) {
        // A list without the order produces no emission, but upstream collection goes on.
        val order = value.firstOrNull { it.order.id == orderId } ?: return
        // For KCP payments, submit a paid payment action result first
        val pendingOrder = implementation.state.getOrNull(OrderAttributes.pendingOrder)
        // With no pending order in state, the null never equals KCP, so the payment step is
        // skipped.
        if (pendingOrder?.paymentMethod == PaymentMethodType.KCP) {
            val submit =
                SubmitPaymentActionResultBuilder(
                    paymentProvider = PaymentProviderType.Kcp,
                    adyenResult = null,
                    enableInquiry = true,
                ).build()
            // If this call throws, the status handling and the emission below do not run for this
            // list.
            implementation.orderApi.v3.submitPaymentActionResult(orderId, order.order.checkInCode, submit)
        }
        // Now handle the status update through the normal flow
        implementation.handlePollingOrderStatus(order.order, OrderCreationStatusType.PollingRecovery, order.podType)
        // Look up the order again after the status update has been handled
        val updatedOrder =
            implementation.state.createdOrders.firstOrNull { it.order.id == orderId }
                ?: return
        // The factory is invoked again on each emission that reaches this point.
        val restaurantCatalog = implementation.restaurantCatalogRepositoryFactory()
        val orderValues =
            with(implementation) { updatedOrder.toOrderValues(restaurantCatalog) }
        // This emits at most one value per upstream list.
        collector.emit(orderValues)
    }
}
