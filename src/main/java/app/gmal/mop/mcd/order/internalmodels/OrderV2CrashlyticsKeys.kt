/*
 * Holds fixed string keys and small builder functions for order and payment logging. The builders
 * put a payment type, idempotency key, order id, base64 data or status into a fixed prefix or
 * label.
 */
package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.mcd.order.internalmodels.api.OrderStatus
import app.gmal.mop.mcd.wallet.clientmodels.PaymentMethodType

object OrderV2CrashlyticsKeys {
    const val CREATE_ORDER_STATE = "create_order_state"
    const val CREATE_PAYMENT_ACTION_EMITTED = "create_payment_action_emitted"
    const val ASIA_PAY_BASE_64_MISSING = "asia_pay_base64_data_missing_from_order_response"
    const val CREATE_ORDER = "create_order"
    const val PAYMENT_ACTION_NEEDED = "payment_action_needed"
    const val PRE_REQUISITE_ACTION_NEEDED = "pre_requisite_action_needed"
    const val BUILD_ORDER_REQUEST = "build_order_request"
    const val CLEAR_IDEMPOTENCY_KEY = "clear_idempotency_key"
    const val HANDLE_PAYMENT_ACTION = "handle_payment_action"

    /**
     * The payment type is inserted through its toString, so the key changes with each type.
     */
    fun preRequisiteActionEmitted(paymentMethodType: PaymentMethodType) =
        "pre_requisite_action_emitted_$paymentMethodType"

    fun handlePreRequisiteAction(paymentMethodType: PaymentMethodType) =
        "handle_pre_requisite_action_$paymentMethodType"

    /**
     * Adds a fixed "polling_" prefix to the given key and keeps the key unchanged.
     */
    fun pollingIdempotencyKey(key: String) =
        "polling_$key"

    fun logOrderId(orderId: String) = "Order Id: $orderId"
    fun logBase64Data(base64Data: String) = "Base64 Data was: $base64Data"

    /**
     * A null status gives "Order status: null", not an empty value.
     */
    fun logOrderState(orderStatus: OrderStatus?) = "Order status: $orderStatus"
}
