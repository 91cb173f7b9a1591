/*
 * Suspends until the payment repository yields its Adyen client key, returning it.
 */
package com

import com.ralnotra.dataprovider.mop.McMPaymentRepository

suspend fun AdyenClientKeyContinuation(repository: McMPaymentRepository) = repository.getAdyenClientKey()
