/*
 * Declares a distinct KmmException subclass that passes its message to the base class.
 */
package com.ralnotra.core.errors

class MarketActivationLimitExceededException(message: String) : KmmException(message)
