/*
 * Shared header name constants for retry flags and a client identifier.
 */
package com.ralnotra.lib.networking.utils

object SharedHeaders {
    const val RETRIABLE = "retriable"
    const val RETRY_ON_NETWORK_ERROR = "network_error"
    const val PLEXURE_CLIENT = "x-plexure-client"
}
