/*
 * Configuration error subtype of KmmException; its message may be null.
 */
package com.ralnotra.core.errors

class RequestMissConfigurationException(message: String?) : KmmException(message)
