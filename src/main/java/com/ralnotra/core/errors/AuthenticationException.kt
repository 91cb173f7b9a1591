/*
 * KmmException subclass taking an optional message that defaults to null.
 */
package com.ralnotra.core.errors

class AuthenticationException(message: String? = null) : KmmException(message)
