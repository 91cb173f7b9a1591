/*
 * Defines a KmmException subclass that forwards only a nullable message, so no cause is set by
 * this constructor.
 */
package com.ralnotra.core.errors

class AppCheckTokenUnavailableException(message: String?) : KmmException(message)
