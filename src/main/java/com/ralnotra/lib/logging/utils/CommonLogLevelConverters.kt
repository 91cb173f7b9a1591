/*
 * Maps the shared log level onto Koin's and Napier's level types. Koin levels can then be turned
 * into one Napier level, while toNapierLogLevels gives the whole set of Napier levels a threshold
 * lets through.
 */
package com.ralnotra.lib.logging.utils

import com.ralnotra.core.logging.CommonLogLevel
import io.github.aakira.napier.LogLevel
import org.koin.core.logger.Level

/**
 * VERBOSE and DEBUG both become Koin DEBUG, so that difference is lost after conversion.
 */
fun CommonLogLevel.toKoinLogLevel(): Level = when (this) {
    CommonLogLevel.VERBOSE -> Level.DEBUG
    CommonLogLevel.DEBUG -> Level.DEBUG
    CommonLogLevel.INFO -> Level.INFO
    CommonLogLevel.WARNING -> Level.WARNING
    CommonLogLevel.ERROR -> Level.ERROR
    CommonLogLevel.DISABLED -> Level.NONE
}

fun Level.toNapierLogLevel(): LogLevel? = when (this) {
    Level.DEBUG -> LogLevel.DEBUG
    Level.INFO -> LogLevel.INFO
    Level.WARNING -> LogLevel.WARNING
    Level.ERROR -> LogLevel.ERROR
    // NONE has no Napier counterpart and yields null, which callers must handle by not logging.
    Level.NONE -> null
}

fun CommonLogLevel.toNapierLogLevels(): List<LogLevel> = when (this) {
    // Each list holds the given level and every more severe one; for example WARNING yields
    // WARNING and ERROR, and DISABLED yields nothing.
    CommonLogLevel.VERBOSE -> LogLevel.entries.toList()
    CommonLogLevel.DEBUG -> listOf(LogLevel.DEBUG, LogLevel.INFO, LogLevel.WARNING, LogLevel.ERROR)
    CommonLogLevel.INFO -> listOf(LogLevel.INFO, LogLevel.WARNING, LogLevel.ERROR)
    CommonLogLevel.WARNING -> listOf(LogLevel.WARNING, LogLevel.ERROR)
    CommonLogLevel.ERROR -> listOf(LogLevel.ERROR)
    CommonLogLevel.DISABLED -> emptyList()
}
