/*
 * KmmException subclass that requires a non-null message and takes no cause.
 */
package com.ralnotra.core.errors

class ForbiddenRequestException(message: String) : KmmException(message)
