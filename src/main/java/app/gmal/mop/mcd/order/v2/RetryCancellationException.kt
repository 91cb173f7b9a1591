/*
 * Wraps a GmalMopException in an IllegalStateException and overrides cause so it is always that
 * non-null exception.
 */
package app.gmal.mop.mcd.order.v2

import app.gmal.mop.GmalMopException

class RetryCancellationException constructor(cause: GmalMopException) : IllegalStateException(cause) {

    override val cause: Throwable = cause
}
