/*
 * KmmException subclass with an optional message that defaults to null.
 */
package com.ralnotra.core.errors

class InvalidLinkException(message: String? = null) : KmmException(message)
