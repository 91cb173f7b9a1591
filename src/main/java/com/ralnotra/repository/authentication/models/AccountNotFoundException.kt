/*
 * Extends KmmException directly, so AccountErrorException handlers do not catch it; the message
 * defaults.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.core.errors.KmmException

class AccountNotFoundException(
    message: String = "Account not found",
) : KmmException(message)
