/*
 * Calls the receiver's updateOrderState suspend function with two null arguments and returns its
 * result.
 */
package com

import com.ralnotra.repository.order.C3OrderRepositoryImpl

internal suspend fun C3OrderRepositoryImpl.orderStateContinuation(): Any {
    return (::updateOrderState as suspend (Any?, Any?) -> Any)(null, null)
}
