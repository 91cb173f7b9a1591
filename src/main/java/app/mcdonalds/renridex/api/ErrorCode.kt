/*
 * Error codes held as string constants. As const val they are inlined into each use site, so
 * changing a value means recompiling the code that uses it.
 */
package app.mcdonalds.renridex.api

object ErrorCode {
    const val REQUIRED_FIELD_MISSING = "41401"

    const val AUTH_METHOD_MISMATCH = "40901"
    const val DEVICE_NOT_FOUND_FOR_CUSTOMER = "40400"
    const val CUSTOMER_NOT_FOUND = "40401"
    const val INVALID_EMAIL_FORMAT = "40402"

    /**
     * Four-digit codes sit beside five-digit ones, and the codes are compared as text, so "4058"
     * and "40058" never match.
     */
    const val BAD_TOKEN = "4057"
    const val TOKEN_EXPIRED = "4058"
    const val INVALID_REFRESH_TOKEN = "4059"

    const val INVALID_OTP = "4071"
    const val ACCOUNT_MFA_LOCKED = "4072"

    const val ACCOUNT_NOT_ACTIVATED = "40012"
    const val ACTIVATION_TOKEN_NOT_FOUND = "40048"
    const val VERIFICATION_CODE_EXPIRED = "40052"

    const val INVALID_STATE_TRANSITION = "50001"
    const val ORDER_NOT_FOUND = "50002"

    const val DEVICE_ALREADY_ASSOCIATED = "41521"
    const val DEVICE_LIMIT_REACHED = "41520"

    const val ACCOUNT_DOES_NOT_EXIST = "41497"
    const val REFRESH_TOKEN_NOT_FOUND_EXPIRED = "40401"

    /**
     * These two constants are named only by their digits.
     */
    const val DIF_INTEGRITY_4011 = "4011"

    const val DIF_INTEGRITY_4012 = "4012"

}
