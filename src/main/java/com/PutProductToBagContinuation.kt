/*
 * When invoked, asks the held implementation to put the stored productId into the bag.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

class PutProductToBagContinuation(
    val implementation: OrderImplementation,
    val productId: String
) : suspend () -> Unit {
    override suspend fun invoke() {
        implementation.putProductToBag(productId)
    }
}
