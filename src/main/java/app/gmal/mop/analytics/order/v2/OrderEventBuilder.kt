/*
 * Declares the conversions that turn order lifecycle data into PaymentEventState values: placed
 * orders, polling, prerequisite and payment actions, their results, and client events.
 */
package app.gmal.mop.analytics.order.v2

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction

interface OrderEventBuilder {
    fun Order.toOrderSuccessEvent(): PaymentEventState

    /**
     * Polling and created-order events take only an optional pod type and no receiver data.
     */
    fun createPollingOrderEvent(podType: PodType?): PaymentEventState

    fun PreReqAction?.toCreatePrerequisiteEvent(): PaymentEventState

    fun PreRequisiteActionResult.toCompletedPrerequisiteActionEvent(): PaymentEventState

    fun PaymentAction.toCreatePaymentActionEvent(): PaymentEventState

    fun PaymentActionResult.toCompletedPaymentActionEvent(): PaymentEventState

    fun createdOrderEvent(podType: PodType?): PaymentEventState

    fun ClientEvent.toOrderEventState(): PaymentEventState
}
