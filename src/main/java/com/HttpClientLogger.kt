/*
 * Ktor client Logger that drops every message when mode is 0 and, for any other mode, prints it to
 * standard output prefixed with "HttpClient: ".
 */
package com

import io.ktor.client.plugins.logging.Logger

/**
 * Basic logger implementation for Ktor HttpClient
 */
class HttpClientLogger(val mode: Int) : Logger {
    override fun log(message: String) {
        when (mode) {
            0 -> {
                // No operation
            }
            else -> println("HttpClient: $message")
        }
    }

    companion object {
        @JvmField
        val NO_OP_LOGGER = HttpClientLogger(0)

        @JvmField
        val CONSOLE_LOGGER = HttpClientLogger(1)
    }
}
