package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

/**
 * Offer not found exception.
 */
class OfferNotFoundException(val code: String, val errorMessage: String) : KmmException()
