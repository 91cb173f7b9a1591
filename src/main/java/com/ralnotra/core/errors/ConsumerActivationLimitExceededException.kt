/*
 * Declares a distinct KmmException subclass that forwards its message unchanged.
 */
package com.ralnotra.core.errors

class ConsumerActivationLimitExceededException(message: String) : KmmException(message)
