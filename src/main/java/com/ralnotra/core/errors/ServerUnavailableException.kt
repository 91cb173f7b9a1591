/*
 * Server unavailable error subtype of KmmException that requires a non-null message.
 */
package com.ralnotra.core.errors

class ServerUnavailableException(message: String) : KmmException(message)
