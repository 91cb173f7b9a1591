/*
 * KmmException subclass with an optional message and an optional underlying cause.
 */
package com.ralnotra.core.errors

class DifAttestationException(message: String? = null, cause: Throwable? = null) : KmmException(message, cause)
