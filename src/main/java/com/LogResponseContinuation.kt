/*
 * Suspends while the call logger logs the given response exception message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.plugins.logging.HttpClientCallLogger

internal suspend fun logResponseFor(logger: HttpClientCallLogger, message: String) =
    logger.logResponseException(message)
