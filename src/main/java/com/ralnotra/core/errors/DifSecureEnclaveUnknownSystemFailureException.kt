/*
 * KmmException subclass whose only argument is a required nullable message.
 */
package com.ralnotra.core.errors

class DifSecureEnclaveUnknownSystemFailureException(message: String?) : KmmException(message)
