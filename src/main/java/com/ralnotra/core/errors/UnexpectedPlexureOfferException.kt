/*
 * Offer error subtype of KmmException; its message may be null.
 */
package com.ralnotra.core.errors

class UnexpectedPlexureOfferException(message: String?) : KmmException(message)
