/*
 * Abstract base for token-loading failures, so every subclass must supply a message and a non-null
 * cause.
 */
package com.ralnotra.repository.authentication.models

import com.ralnotra.core.errors.KmmException

abstract class TokenLoadingException(message: String, cause: Throwable) : KmmException(message, cause)
