/*
 * Names the HTTP status codes the client distinguishes; SERVER_THROTTLE sits last, so ordinal
 * order is not numeric order.
 */
package mcdonalds.dataprovider.me.api

enum class MEErrorCode(val code: Int) {

    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    FORBIDDEN(403),
    NOT_FOUND(404),
    NO_CONNECTION(408),
    CONFLICT(409),
    INTERNAL_ERROR(500),
    MAINTENANCE(503),
    SERVER_THROTTLE(429)
}
