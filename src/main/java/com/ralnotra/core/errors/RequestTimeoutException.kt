/*
 * Timeout error subtype of KmmException with an optional message and cause.
 */
package com.ralnotra.core.errors

class RequestTimeoutException(message: String? = null, cause: Throwable? = null) : KmmException(message, cause)
