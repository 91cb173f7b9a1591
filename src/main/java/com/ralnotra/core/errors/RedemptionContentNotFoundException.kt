/*
 * KmmException subclass with an optional message that defaults to null.
 */
package com.ralnotra.core.errors

class RedemptionContentNotFoundException(message: String? = null) : KmmException(message)
