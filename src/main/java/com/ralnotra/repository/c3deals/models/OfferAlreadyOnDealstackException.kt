/*
 * Signals an offer already on the dealstack and adds nothing beyond KmmException.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

class OfferAlreadyOnDealstackException : KmmException()
