/*
 * Defines a KmmException subclass built from a nullable message alone, handed unchanged to the
 * parent constructor.
 */
package com.ralnotra.core.errors

class AppCheckUnauthorizedException(message: String?) : KmmException(message)
