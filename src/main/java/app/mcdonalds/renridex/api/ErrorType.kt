/*
 * Error category strings whose values equal their constant names. As const val they are inlined
 * wherever they are used.
 */
package app.mcdonalds.renridex.api

object ErrorType {

    /**
     * Comparison is by exact text, so "not_found" or "Not_Found" matches none of these.
     */
    const val INVALID_REQUEST = "INVALID_REQUEST"
    const val UNAUTHORIZED = "UNAUTHORIZED"
    const val FORBIDDEN = "FORBIDDEN"
    const val NOT_FOUND = "NOT_FOUND"
    const val CONFLICT = "CONFLICT"
    const val EXISTS = "EXISTS"
    const val MAX_RETRY_ATTEMPTS = "MAX_RETRY_ATTEMPTS"
    const val EXPIRED = "EXPIRED"
    const val VALIDATION_FAILURE = "VALIDATION_FAILURE"
    const val PRECONDITION_FAILURE = "PRECONDITION_FAILURE"

    /**
     * The categories from here down cover server-side and gateway failures.
     */
    const val INTERNAL_ERROR = "INTERNAL_ERROR"
    const val SERVICE_UNAVAILABLE = "SERVICE_UNAVAILABLE"
    const val BAD_GATEWAY = "BAD_GATEWAY"
    const val GATEWAY_TIMEOUT = "GATEWAY_TIMEOUT"

    const val GONE = "GONE"
}
