/*
 * Calls validateBagWithoutUserSelectedPriceType on the stored order implementation and returns its
 * result.
 */
package com

import app.gmal.mop.mcd.order.OrderImplementation

class ValidateBagContinuation2(private val implementation: OrderImplementation) {
    suspend fun run() = implementation.validateBagWithoutUserSelectedPriceType()
}
