/*
 * Client parameter error subtype of KmmException; its message may be null.
 */
package com.ralnotra.core.errors

class UnexpectedClientParameterException(message: String?) : KmmException(message)
