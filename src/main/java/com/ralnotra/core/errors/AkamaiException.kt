/*
 * KmmException subclass that requires a non-null message string.
 */
package com.ralnotra.core.errors

class AkamaiException(message: String) : KmmException(message)
