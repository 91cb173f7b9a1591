/*
 * Declares the contract for taking an order through creation, prerequisite actions and
 * payment-action results. Order state, payment actions and payment events are exposed as flows.
 */
package app.gmal.mop.mcd.order

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.internalmodels.OrderData
import app.gmal.mop.mcd.order.internalmodels.OrderState
import app.gmal.mop.mcd.wallet.clientmodels.Card
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import com.ralnotra.core.utils.PFlow
import com.ralnotra.core.utils.PResult

interface Payment {
    fun onClientEvent(event: ClientEvent)
    fun paymentEventFlow(): PFlow<PaymentEvent>
    fun orderState(): PFlow<OrderState>
    fun paymentAction(): PFlow<PaymentAction>
    fun clearPaymentActionOnError()
    fun getLatestOrderId(): String?
    fun clearLatestOrderId(): String?
    suspend fun createOrder(
        orderData: OrderData,
        oneTimePaymentData: Card? = null
    ): PResult<Unit>

    /**
     * The annotation makes Java callers handle a checked Exception, and failures may also come
     * back as a failed PResult.
     */
    @Throws(Exception::class)
    suspend fun handlePrerequisiteAction(preRequisiteActionResult: PreRequisiteActionResult): PResult<Unit>

    /**
     * The optional returnUrl defaults to null and is passed along with the payment action's
     * outcome.
     */
    @Throws(Exception::class)
    suspend fun handlePaymentActionResult(
        paymentActionResult: PaymentActionResult,
        returnUrl: String? = null
    ): PResult<Unit>
}
