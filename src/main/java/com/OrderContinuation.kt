/*
 * When invoked, returns createMastercardSession's result from the held implementation, and its
 * GmalMopException propagates to the caller.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation
import com.ralnotra.core.errors.GmalMopException

class OrderContinuation(
    val implementation: OrderImplementation
) : suspend () -> Any? {

    @Throws(GmalMopException::class)
    override suspend operator fun invoke(): Any? =
        implementation.createMastercardSession()
}
