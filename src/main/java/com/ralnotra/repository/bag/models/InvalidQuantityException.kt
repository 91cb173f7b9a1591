/*
 * Exception subclass of KmmException that hands its message straight to the base class.
 */
package com.ralnotra.repository.bag.models

import com.ralnotra.core.errors.KmmException

class InvalidQuantityException(
    override val message: String?
) : KmmException(message)
