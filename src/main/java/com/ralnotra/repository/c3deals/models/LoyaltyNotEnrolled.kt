/*
 * Defines a distinct KmmException subtype whose constructor passes no message to the base class.
 */
package com.ralnotra.repository.c3deals.models

import com.ralnotra.core.errors.KmmException

class LoyaltyNotEnrolled: KmmException()
