/*
 * Prints each log record to standard output with a second-resolution timestamp, a level marker and
 * the message, followed by the stack trace when a throwable is given. It does no level filtering
 * of its own and drops the tag.
 */
package com.ralnotra.lib.logging

import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.FormatStringsInDatetimeFormats
import kotlinx.datetime.format.byUnicodePattern
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

internal class UnitTestAntiLog : Antilog() {

    @OptIn(FormatStringsInDatetimeFormats::class)
    private val dateTimeFormat: DateTimeFormat<DateTimeComponents> =
        DateTimeComponents.Format { byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss") }

    /**
     * Each of the six LogLevel values has an entry, so the lookup in performLog never yields null.
     */
    private val levelEmojis = hashMapOf(
        LogLevel.VERBOSE to "\uD83E\uDD54\uD83D\uDD35",
        LogLevel.DEBUG to "\uD83E\uDD54\uD83D\uDD35",
        LogLevel.INFO to "\uD83E\uDD54\uD83D\uDD35",
        LogLevel.WARNING to "\uD83E\uDD54\uD83D\uDFE0",
        LogLevel.ERROR to "\uD83E\uDD54\u26D4\uFE0F",
        LogLevel.ASSERT to "\uD83E\uDD54\u26D4\uFE0F",
    )

    override fun performLog(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) {
        // A null message is printed as the text "null", because string concatenation converts it.
        @OptIn(ExperimentalTime::class)
        var logMessage = Clock.System.now().format(dateTimeFormat) + " " + levelEmojis[priority] + " " + message
        if (throwable != null) logMessage += "\n" + throwable.stackTraceToString()
        println(logMessage)
    }
}
