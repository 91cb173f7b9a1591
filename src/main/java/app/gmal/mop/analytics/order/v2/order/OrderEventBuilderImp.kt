/*
 * Builds analytics PaymentEventState objects for each stage of an order's payment flow: order
 * created, polling, payment action start and finish, prerequisite shown and finished,
 * cancellation, error and success. Each builder method collects the same three values (the active
 * payment method, the provider name and a shipping-tier label), adds anything specific to its
 * event, and pairs them with a fixed key string. Payment method and provider come from lambdas
 * that are called on every build, so each event reflects the selection at that moment. The pod
 * type comes from the caller's argument, from state.pointOfDistribution, or from the order's
 * fulfillment area, depending on the method.
 */
package app.gmal.mop.analytics.order.v2.order

import app.gmal.mop.adyen.clientmodels.PaymentActionResult
import app.gmal.mop.analytics.order.v2.OrderEventBuilder
import app.gmal.mop.analytics.order.v2.PaymentEventState
import app.gmal.mop.analytics.order.v2.utils.getPaymentActionEventType
import app.gmal.mop.analytics.order.v2.utils.getActivePaymentMethod
import app.gmal.mop.analytics.order.v2.utils.getCurrentOrderActionStep
import app.gmal.mop.analytics.order.v2.utils.getOrderActionEventType
import app.gmal.mop.analytics.order.v2.utils.toAnalyticPodType
import app.gmal.mop.mcd.order.pointOfDistribution
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import app.gmal.mop.mcd.order.clientmodels.PreRequisiteActionResult
import app.gmal.mop.mcd.order.internalmodels.api.Order
import app.gmal.mop.mcd.order.states.OrderAttributes
import app.gmal.mop.mcd.restaurantcatalog.PodType
import app.gmal.mop.mcd.restaurantcatalog.builder.toPodType
import app.gmal.mop.mcd.wallet.clientmodels.DetailTokenPaymentMethod
import app.gmal.mop.mcd.wallet.clientmodels.OnSitePayment
import app.gmal.mop.mcd.wallet.clientmodels.PaymentAction
import app.gmal.mop.mcd.wallet.clientmodels.PaymentProviderType
import app.gmal.mop.mcd.wallet.clientmodels.PreReqAction
import app.gmal.mop.mcd.wallet.clientmodels.StoredPaymentMethod
import app.gmal.mop.state.State
import app.gmal.mop.util.ChannelNames

/**
 * The four lambdas are never cached, so the wallet selection is read again each time an event is
 * built; state is only read, never written.
 */
class OrderEventBuilderImp(
    val state: State,
    val channel: ChannelNames,
    val detailTokenPaymentMethod: () -> DetailTokenPaymentMethod?,
    val storedPaymentMethod: () -> StoredPaymentMethod?,
    val onSitePaymentMethod: () -> OnSitePayment?,
    val paymentProvider: () -> PaymentProviderType?
): OrderEventBuilder {

    /**
     * The first non-null source wins: on-site payment, then stored method, then detail-token
     * method; "unknown" is returned when all three are null.
     */
    private fun getActivePaymentMethod() : String = getActivePaymentMethod(onSitePaymentMethod(), storedPaymentMethod(), detailTokenPaymentMethod())

    override fun createPollingOrderEvent(podType: PodType?): PaymentEventState {
        // The polling reason is the name of the pollingState value currently held in state, read
        // with get rather than getOrNull.
        val pollingReason = state.get(OrderAttributes.pollingState).name
        val paymentMethodType = getActivePaymentMethod()
        // A null provider is reported as "Unknown", which is spelled differently from the
        // "UNKNOWN" used for a missing order status below.
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        // A null pod type or an unmapped one becomes "OTHER".
        val orderPodType = toAnalyticPodType(podType)

        return PaymentEventState.OrderStatePolling(
            key = PAYMENT_ORDER_STATE_POLLING,
            pollingReason = pollingReason,
            paymentMethodType = paymentMethodType,
            paymentProviderType = paymentProviderType,
            shippingTier = orderPodType
        )
    }

    override fun createdOrderEvent(podType: PodType?): PaymentEventState {
        val orderPodType = toAnalyticPodType(podType)
        val paymentMethodType = getActivePaymentMethod()
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"

        return PaymentEventState.OrderCreated(
            key = PAYMENT_ORDER_STATE_CREATED,
            shippingTier = orderPodType,
            paymentMethodType = paymentMethodType,
            paymentProviderType = paymentProviderType
        )
    }

    /**
     * The action type is not taken from the receiver alone: for Adyen results it comes from the
     * create-order response stored in state, e.g. a response whose threeDs2 has only mastercard
     * set gives "redirect".
     */
    override fun PaymentActionResult.toCompletedPaymentActionEvent(): PaymentEventState {
        val paymentMethodType = getActivePaymentMethod()
        val paymentActionType = getOrderActionEventType(state)
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)

        return PaymentEventState.PaymentActionEnd(
            key = PAYMENT_ACTION_COMPLETED,
            paymentActionType = paymentActionType,
            paymentMethodType = paymentMethodType,
            paymentProviderType = paymentProviderType,
            shippingTier = orderPodType
        )
    }

    override fun PreRequisiteActionResult.toCompletedPrerequisiteActionEvent(): PaymentEventState {
        val paymentMethodType = getActivePaymentMethod()
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)
        // The arguments are positional, so their order (method, key, provider, tier) must match
        // the FinishPrerequisite constructor.
        return PaymentEventState.FinishPrerequisite(paymentMethodType, PAYMENT_FINISH_PREREQUISITE, paymentProviderType, orderPodType)
    }

    override fun PaymentAction.toCreatePaymentActionEvent(): PaymentEventState {
        val paymentMethodType = getActivePaymentMethod()
        // For an Adyen action with a blank subType and type "challenge", this yields
        // "3ds2_challenge".
        val paymentActionType = getPaymentActionEventType()
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)
        return PaymentEventState.PaymentActionStart(
            key = PAYMENT_ACTION_STEP,
            paymentActionType = paymentActionType,
            paymentMethodType = paymentMethodType,
            paymentProviderType = paymentProviderType,
            shippingTier = orderPodType
        )

    }

    /**
     * The receiver is never read, so a null PreReqAction produces the same event as a non-null
     * one.
     */
    override fun PreReqAction?.toCreatePrerequisiteEvent(): PaymentEventState {
        val paymentMethodType = getActivePaymentMethod()
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)
        // Also positional: method, key, provider, tier.
        return PaymentEventState.DisplayPrerequisite(paymentMethodType, PAYMENT_DISPLAY_PREREQUISITE, paymentProviderType, orderPodType)
    }


    /**
     * Because this when is used as an expression, it must cover every ClientEvent case; a new
     * subtype needs its own branch here.
     */
    override fun ClientEvent.toOrderEventState(): PaymentEventState = when(this) {
        is ClientEvent.CancelledPayment -> {
            val paymentMethodType = getActivePaymentMethod()
            // The step comes from the last event stored in state: the action type of a
            // PaymentActionStart, "prerequisite" after DisplayPrerequisite, otherwise the initial
            // step.
            val paymentActionType = getCurrentOrderActionStep(state)
            val paymentProviderType = paymentProvider()?.name ?: "Unknown"
            val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)

            PaymentEventState.PaymentCancelled(
                paymentActionType = paymentActionType,
                paymentMethodType = paymentMethodType,
                paymentProviderType = paymentProviderType,
                shippingTier = orderPodType
            )
        }
        is ClientEvent.PaymentError -> {
            val paymentMethodType = getActivePaymentMethod()
            val errorCode = this.errorCode
            // A missing API error code is sent as an empty string, not omitted.
            val apiErrorCode = this.apiErrorCode ?: ""
            val errorName = this.errorName
            val paymentProviderType = paymentProvider()?.name ?: "Unknown"
            val orderPodType = toAnalyticPodType(state.pointOfDistribution?.type)

            PaymentEventState.PaymentError(
                paymentMethodType = paymentMethodType,
                paymentProviderType = paymentProviderType,
                errorCode = errorCode,
                apiErrorCode = apiErrorCode,
                errorName = errorName,
                shippingTier = orderPodType
            )
        }
    }

    override fun Order.toOrderSuccessEvent(): PaymentEventState {
        val paymentMethodType = getActivePaymentMethod()
        // This is the Order's own state, not the builder's State; null becomes "UNKNOWN".
        val orderStatus = this.state?.name ?: "UNKNOWN"
        val paymentProviderType = paymentProvider()?.name ?: "Unknown"
        // The tier here comes from the order's store area, not from pointOfDistribution as in the
        // other events.
        val orderPodType = toAnalyticPodType(fulfillmentArea.storeArea.toPodType())

        return PaymentEventState.OrderStateSuccess(
            key = PAYMENT_ORDER_STATE_SUCCESS,
            orderStatus = orderStatus,
            paymentMethodType = paymentMethodType,
            paymentProviderType = paymentProviderType,
            shippingTier = orderPodType
        )
    }

}
