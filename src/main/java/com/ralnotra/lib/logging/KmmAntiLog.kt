package com.ralnotra.lib.logging

import android.util.Log
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

/**
 * Android Logcat antilog implementation.
 *
 * Logs messages to Android logcat in a console-friendly format.
 * Prints throwable stack traces when provided.
 * Messages at assert level are not written.
 *
 * You may need to set the minimum log level in logcat output in the Logcat window in Android Studio
 *
 * Example usage:
 * ```kotlin
 * Napier.base(KmmAntiLog())
 * Napier.i("Application started", tag = "Main")
 * ```
 */
internal class KmmAntiLog : Antilog() {

    /**
     * Maps an Android Log priority to the emoji used as log tag.
     */
    private fun Int.toLevelEmoji(): String {
        // VERBOSE, INFO and DEBUG share one tag and WARN has its own. ERROR, ASSERT and any other
        // value fall through to the last one.
        if (this == Log.VERBOSE || this == Log.INFO || this == Log.DEBUG) return "\uD83E\uDD54\uD83D\uDD35"
        if (this == Log.WARN) return "\uD83E\uDD54\uD83D\uDFE0"
        return "\uD83E\uDD54\u26D4\uFE0F"
    }

    /**
     * Converts Napier LogLevel to Android Log priority.
     */
    private fun LogLevel.toAndroidPriority() = when (this) {
        LogLevel.VERBOSE -> Log.VERBOSE
        LogLevel.DEBUG -> Log.DEBUG
        LogLevel.INFO -> Log.INFO
        LogLevel.WARNING -> Log.WARN
        LogLevel.ERROR -> Log.ERROR
        LogLevel.ASSERT -> Log.ASSERT
    }

    private fun Throwable.stackTraceString(): String {
        val stringWriter = StringWriter(256)
        val printWriter = PrintWriter(stringWriter, false)
        printStackTrace(printWriter)
        printWriter.flush()
        return stringWriter.toString()
    }

    override fun performLog(
        priority: LogLevel,
        tag: String?,
        throwable: Throwable?,
        message: String?
    ) {
        // The emoji becomes the logcat tag, so the caller's tag is never shown.
        val priorityEmoji = priority.toAndroidPriority().toLevelEmoji()
        // When both message and throwable are null, nothing is logged.
        val fullMessage = when {
            message != null && throwable != null -> {
                buildString {
                    append(message)
                    append('\n')
                    append(throwable.stackTraceString())
                }
            }
            message != null -> message
            throwable != null -> throwable.stackTraceString()
            else -> return
        }

        val length = fullMessage.length
        // Text up to MAX_LOG_LENGTH chars goes out as a single entry. ASSERT still builds the text
        // but never prints it.
        if (length <= MAX_LOG_LENGTH) {
            if (priority != LogLevel.ASSERT) {
                Log.println(priority.toAndroidPriority(), priorityEmoji, fullMessage.substring(0, length))
            }
            return
        }

        // Split by lines, then ensure the line still fits.
        var i = 0

        while (i < length) {
            // Each line is printed on its own, and a line longer than the limit is cut into
            // chunks. For example, a 9000-char line gives parts 0–4000, 4000–8000 and 8000–9000.
            var newline = fullMessage.indexOf('\n', i)
            newline = if (newline == -1) length else newline

            // do-while runs at least once, so a blank line still prints an empty entry.
            do {
                val end = min(newline, i + MAX_LOG_LENGTH)
                val part = fullMessage.substring(i, end)

                if (priority != LogLevel.ASSERT) {
                    Log.println(priority.toAndroidPriority(), priorityEmoji, part)
                }

                i = end
            } while (i < newline)

            // Moves past the newline, so newline characters themselves are never printed.
            i++ // skip \n
        }
    }

    private companion object {
        /**
         * Counted in chars, not bytes.
         */
        private const val MAX_LOG_LENGTH = 4000
    }
}
