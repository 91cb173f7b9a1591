/*
 * String constants for order analytics: parameter names for payment, order, error, polling and
 * shipping data, plus default values used when an action or pod type cannot be resolved.
 */
package app.gmal.mop.analytics.order.v2.utils

/*
    Payment params
*/
internal const val PAYMENT_TYPE = "payment_type"
internal const val PAYMENT_PROVIDER_TYPE = "payment_provider_type"
internal const val PAYMENT_ACTION_TYPE = "payment_action_type"

/**
 * Returned by mapActionSubtype for unrecognised subtypes, so those events carry an empty action
 * type.
 */
internal const val DEFAULT_UNKNOWN_INFORMATION = ""

/*
    Order params
*/
internal const val ORDER_STATUS = "orderStatus"

/*
    Errors type
*/
internal const val ERROR_CODE = "errorCode"
internal const val ERROR_API_CODE = "apiErrorCode"
internal const val ERROR_NAME = "errorName"

/*
    Polling reason
*/
internal const val POLLING_REASON = "pollingReason"

/*
    Default challenge value types
*/
internal const val DEFAULT_FINGERPRINT_CHALLENGE_EVENT = "fingerprint"
internal const val DEFAULT_CHALLENGE_EVENT = "challenge"
/**
 * This is the label for every non-Adyen provider action and result.
 */
internal const val DEFAULT_REDIRECT_CHALLENGE_EVENT = "redirect"
/**
 * This is the fallback for unresolvable challenge types, as opposed to the empty
 * DEFAULT_UNKNOWN_INFORMATION.
 */
internal const val DEFAULT_UNKNOWN_CHALLENGE_EVENT = "unknown"

/*
    Order Data
*/
internal const val SHIPPING_TIER = "shipping_tier"
/**
 * This is the shipping tier for null or unmapped pod types.
 */
internal const val DEFAULT_POD_TYPE_INFORMATION = "OTHER"
