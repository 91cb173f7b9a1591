/*
 * Calls the repository's stored payment method removal with a null argument, suspending until it
 * returns.
 */
package com

import com.ralnotra.dataprovider.mop.McMPaymentRepository

class PaymentMethodRemovalContinuation(val repository: McMPaymentRepository) {
    suspend operator fun invoke() = (repository::removeStoredPaymentMethod as suspend (Any?) -> Any?)(null)
}
