/*
 * Signals an unavailable offer and defines no fields or message beyond KmmException.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

class OfferUnavailableException : KmmException()
