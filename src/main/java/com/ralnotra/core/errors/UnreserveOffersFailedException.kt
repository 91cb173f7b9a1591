/*
 * Error that keeps offerReserveId and a required cause, and also puts the id into its message.
 */
package com.ralnotra.core.errors

class UnreserveOffersFailedException(val offerReserveId: String, cause: Throwable) : KmmException("Failed to unreserve offer $offerReserveId", cause)
