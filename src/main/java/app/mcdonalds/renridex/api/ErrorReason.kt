/*
 * Error reason strings whose values are spelled exactly like their constant names. Matching is by
 * exact, case-sensitive text, so "invalid_otp" matches none of them.
 */
package app.mcdonalds.renridex.api

object ErrorReason {
    const val REFRESH_TOKEN_EXPIRED_NOT_FOUND = "REFRESH_TOKEN_EXPIRED_NOT_FOUND"
    const val CHANNEL_NOT_FOUND = "CHANNEL_NOT_FOUND"
    const val DEALSTACK_FULL = "DEALSTACK_FULL"
    const val DAYPART_NOT_FOUND = "DAYPART_NOT_FOUND"
    const val ACCOUNT_MARKED_FOR_DELETION = "ACCOUNT_MARKED_FOR_DELETION"
    const val INVALID_OR_MISSING_CREDENTIALS = "INVALID_OR_MISSING_CREDENTIALS"
    const val RESTAURANT_NOT_FOUND = "RESTAURANT_NOT_FOUND"
    const val INSUFFICIENT_POINTS = "INSUFFICIENT_POINTS"
    const val MISSING_HEADER = "MISSING_HEADER"
    const val NOT_ACTIVATED = "NOT_ACTIVATED"
    const val PRODUCT_NOT_FOUND = "PRODUCT_NOT_FOUND"
    /**
     * ErrorType also has an INVALID_REQUEST constant with this same text, so a bare string cannot
     * tell which of the two objects it came from.
     */
    const val INVALID_REQUEST = "INVALID_REQUEST"
    const val OFFER_UNAVAILABLE = "OFFER_UNAVAILABLE"
    const val ALREADY_EXISTS = "ALREADY_EXISTS"
    const val MENU_EXPIRED = "MENU_EXPIRED"
    const val SERVER_EXCEPTION = "SERVER_EXCEPTION"
    /**
     * INVALID_OTP, and further down INVALID_STATE_TRANSITION, ACCOUNT_MFA_LOCKED,
     * INVALID_EMAIL_FORMAT, the two DEVICE_ entries and ORDER_NOT_FOUND, share their names with
     * ErrorCode constants. There the same names hold digit strings, so the two objects must not be
     * swapped for each other.
     */
    const val INVALID_OTP = "INVALID_OTP"

    const val DEVICE_NOT_FOUND = "DEVICE_NOT_FOUND"
    const val INVALID_STATE_TRANSITION = "INVALID_STATE_TRANSITION"
    const val ACCOUNT_MFA_LOCKED = "ACCOUNT_MFA_LOCKED"
    const val ACCOUNT_FROZEN = "ACCOUNT_FROZEN"
    const val INVALID_EMAIL_FORMAT = "INVALID_EMAIL_FORMAT"
    const val UNSUPPORTED_AUTH_METHOD = "UNSUPPORTED_AUTH_METHOD"
    const val DEVICE_ALREADY_ASSOCIATED = "DEVICE_ALREADY_ASSOCIATED"
    const val DEVICE_LIMIT_REACHED = "DEVICE_LIMIT_REACHED"
    const val MISSING_FIELD = "MISSING_FIELD"
    const val LEGAL_HOLD = "LEGAL_HOLD"
    const val PENDING_ORDERS = "PENDING_ORDERS"
    const val ORDER_NOT_FOUND = "ORDER_NOT_FOUND"
}
