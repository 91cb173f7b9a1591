/*
 * Stand-in for the Adyen checkout 5.x SDK's errors (the SDK 5.x is not served here; a payment service
 * is not rebuilt): the exception a component reports, and the one for a flow the shopper cancelled.
 */
package com.adyen.checkout.core.exception

open class CheckoutException(message: String, cause: Throwable? = null) : RuntimeException(message, cause)

class CancellationException(message: String) : CheckoutException(message)
