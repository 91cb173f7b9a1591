/*
 * Security check failure error; the message is null when omitted.
 */
package com.ralnotra.core.errors

class SecurityCheckFailedException(message: String? = null) : KmmException(message)
