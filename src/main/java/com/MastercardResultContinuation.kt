/*
 * Calls handleMastercardOrderResult on the repository as a one-argument suspend function, passing
 * null.
 */
package com

import com.ralnotra.dataprovider.mop.OrderRepository

class MastercardResultContinuation(private val repository: OrderRepository) {
    suspend fun run() = (repository::handleMastercardOrderResult as suspend (Any?) -> Any?)(null)
}
