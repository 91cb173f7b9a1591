/*
 * Exception that carries orderId for an order whose cancellation is refused because it was already
 * injected.
 */
package com.ralnotra.repository.order.models

import com.ralnotra.core.errors.KmmException

class C3CancelOrderNotAllowedException(
    val orderId: String
) : KmmException("Order $orderId cannot be cancelled: already injected")
