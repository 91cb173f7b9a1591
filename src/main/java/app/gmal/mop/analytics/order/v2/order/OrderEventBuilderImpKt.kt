/*
 * Event keys that OrderEventBuilderImp attaches to the PaymentEventState it builds, one distinct
 * string for each order-state, payment-action and prerequisite event.
 */
package app.gmal.mop.analytics.order.v2.order

internal const val PAYMENT_ORDER_STATE_POLLING = "order_state_polling"
internal const val PAYMENT_ORDER_STATE_CREATED = "order_state_created"
internal const val PAYMENT_ORDER_STATE_SUCCESS = "order_state_successful"

internal const val PAYMENT_ACTION_COMPLETED = "order_payment_action_finish"
internal const val PAYMENT_ACTION_STEP = "order_payment_action"

internal const val PAYMENT_FINISH_PREREQUISITE = "finish_prerequisite"
internal const val PAYMENT_DISPLAY_PREREQUISITE = "display_prerequisite"
