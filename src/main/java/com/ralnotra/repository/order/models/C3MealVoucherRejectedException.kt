/*
 * Defines a KmmException subtype that forwards its required message string unchanged to
 * KmmException.
 */
package com.ralnotra.repository.order.models

import com.ralnotra.core.errors.KmmException

class C3MealVoucherRejectedException(message: String) : KmmException(message)
