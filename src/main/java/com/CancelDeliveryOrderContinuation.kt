/*
 * Suspending wrapper that calls cancelDeliveryOrder on the manager with a null argument and
 * returns its result.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

public class CancelDeliveryOrderContinuation(private val manager: OrderImplementation) {

    public suspend fun resume(): Any? {
        return (manager::cancelDeliveryOrder as suspend (Any?) -> Any?)(null)
    }
}
