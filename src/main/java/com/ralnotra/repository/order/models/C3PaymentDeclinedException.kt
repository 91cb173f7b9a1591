package com.ralnotra.repository.order.models

import com.ralnotra.core.errors.KmmException

/**
 * C3 payment declined exception.
 */
class C3PaymentDeclinedException(message: String?) : KmmException(message)
