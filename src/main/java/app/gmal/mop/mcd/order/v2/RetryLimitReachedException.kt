/*
 * An IllegalStateException subtype that carries no message and no cause.
 */
package app.gmal.mop.mcd.order.v2

class RetryLimitReachedException : IllegalStateException()
