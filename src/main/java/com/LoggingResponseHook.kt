/*
 * Builds the header log text, lets the rest of the response pipeline run through proceed, and in
 * finally writes the header and closes the response log. An exception is logged and rethrown, and
 * the body is logged only when the call succeeds at a body level with a saved response.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com

import io.ktor.client.plugins.isSaved
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.ResponseHook
import io.ktor.client.plugins.logging.SanitizedHeader
import io.ktor.client.plugins.logging.a
import io.ktor.client.plugins.logging.b
import io.ktor.client.plugins.logging.logResponseBody
import io.ktor.client.plugins.logging.logResponseException
import io.ktor.client.plugins.logging.logResponseHeader
import io.ktor.client.statement.HttpResponse

/**
 * Logs the response header once the call has proceeded, and the saved body when the level asks for it.
 * The body is only logged when the call did not fail.
 */
internal fun loggingResponseHook(
    skipLogging: Boolean,
    logLevel: LogLevel,
    headersToLog: List<SanitizedHeader>,
): suspend ResponseHook.Context.(HttpResponse) -> Unit = hook@{ response ->
    if (skipLogging) return@hook
    if (logLevel == LogLevel.NONE || response.call.attributes.contains(b)) return@hook

    val logger = response.call.attributes[a]
    val builder = StringBuilder()
    var failed = false

    try {
        logResponseHeader(builder, response.call.response, logLevel, headersToLog)
        proceed()
    } catch (cause: Throwable) {
        // The error goes into the same builder, so it is written along with the header in finally.
        logResponseException(logLevel, builder, response.call.request, cause)
        failed = true
        throw cause
    } finally {
        logger.logResponseHeader(builder.toString())

        // At a body level with an unsaved response neither branch runs, so the log is not closed
        // here.
        if (failed || !logLevel.body) {
            logger.closeResponseLog()
        } else if (logLevel.body && response.isSaved) {
            logResponseBody(logger, response)
            logger.closeResponseLog()
        }
    }
}
