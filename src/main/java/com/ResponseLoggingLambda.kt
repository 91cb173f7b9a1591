/*
 * Logs failures while a received HTTP response is handled. It does nothing when disabled, when
 * level is NONE, or when the call's attributes hold LoggingKt.b. Otherwise it proceeds, and on any
 * Throwable it writes the exception text to the logger stored under LoggingKt.a and closes the
 * response log.
 */
package com

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.LoggingKt
import io.ktor.client.plugins.logging.ReceiveHook

internal class ResponseLoggingLambda(
    private val disabled: Boolean,
    private val level: LogLevel,
) {
    suspend operator fun invoke(
        context: ReceiveHook.Context,
        call: HttpClientCall,
    ) {
        if (disabled) {
            return
        }

        if (level == LogLevel.NONE || call.attributes.contains(LoggingKt.b)) {
            return
        }

        try {
            context.proceed()
        } catch (cause: Throwable) {
            val builder = StringBuilder()
            val logger = call.attributes[LoggingKt.a]
            LoggingKt.`_access$Logging$lambda$0$logResponseException`(
                level,
                builder,
                call.request,
                cause,
            )
            logger.logResponseException(builder.toString())
            logger.closeResponseLog()

            // Rethrowing keeps the failure visible to the caller after it is logged.
            throw cause
        }
    }
}
