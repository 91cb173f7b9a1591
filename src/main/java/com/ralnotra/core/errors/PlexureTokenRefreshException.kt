/*
 * The nullable message is required; the cause is optional and defaults to null.
 */
package com.ralnotra.core.errors

class PlexureTokenRefreshException(message: String?, cause: Throwable? = null) : KmmException(message, cause)
