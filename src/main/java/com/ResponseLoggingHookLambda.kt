/*
 * Logs a Ktor HTTP response as OkHttp-style lines from a response hook, shaped by the given
 * headers, log level and body filter.
 */
package com

import io.ktor.client.plugins.logging.LogBodyFilter
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.ResponseAfterEncodingHook
import io.ktor.client.plugins.logging.logResponseOkHttpFormat
import io.ktor.client.statement.HttpResponse

class ResponseLoggingHookLambda(
    private val logEnabled: Boolean,
    private val logger: Logger,
    private val headers: List<String>,
    private val level: LogLevel,
    private val bodyFilter: LogBodyFilter,
) : suspend ResponseAfterEncodingHook.Context.(HttpResponse) -> Unit {
    override suspend operator fun invoke(
        context: ResponseAfterEncodingHook.Context,
        response: HttpResponse,
    ) {
        // With logging off, the hook returns before reading the response and leaves the pipeline
        // untouched.
        if (logEnabled.not()) return
        val lines = mutableListOf<String>()
        val logResponse = logResponseOkHttpFormat(headers, level, bodyFilter, response, lines)
        // All lines go out in one log call, and nothing is logged when formatting produced no
        // lines.
        if (lines.isNotEmpty()) {
            logger.log(lines.joinToString("\n"))
        }
        // If formatting returned a different response object, the pipeline goes on with that
        // object in place of the original.
        if (logResponse != response) context.proceedWith(logResponse)
    }
}
