package com.ralnotra.lib.logging

import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider
import com.ralnotra.lib.logging.utils.toKoinLogLevel
import com.ralnotra.lib.logging.utils.toNapierLogLevel
import io.github.aakira.napier.Napier
import org.koin.core.Koin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

/**
 * Creates a concrete implementation of Koins Logger
 *
 * [loggingRemoteConfigDataSource] Configuration to control more granularly what is logged, or if
 * it is logged to crashlytics.  Global logging level takes priority over this one.
 *
 */
internal class KoinLoggerImpl(
    private val loggingToCrashlyticsProvider: LoggingToCrashlyticsProvider,
    private val loggingRemoteConfigDataSource: LoggingRemoteConfigDataSource,
    private val loggingLevel: CommonLogLevel,
    private val koin: Koin
) : Logger(), KoinLogger {

    /**
     * Stays at 0 or 1, because initialize returns early once it is nonzero.
     */
    internal var initializationCount: Int = 0

    override fun display(level: Level, msg: String) {
        // Log Koin specific message to Crashlytics to provide extra context for crashes
        if (loggingRemoteConfigDataSource.shouldLogKoinToCrashlytics()) {
            // The remote flag is checked per message, and this branch ignores loggingLevel
            // entirely.
            loggingToCrashlyticsProvider.log("KOIN: $msg")
        }

        // If global logging level is verbose, log the Koin message using Napier
        if (loggingLevel == CommonLogLevel.VERBOSE) {
            // Koin levels with no Napier mapping return null and are dropped.
            level.toNapierLogLevel()?.let {
                Napier.log(priority = it, tag = "KOIN", message = msg)
            }
        }
    }

    override fun initialize() {
        // Check if the logger has already been initialized, skip if so
        if (initializationCount > 0) return
        // The count is raised before setup, so later calls still return early if setupLogger
        // throws.
        initializationCount += 1

        // Set the Koin log level based on the global logging level
        this.level = loggingLevel.toKoinLogLevel()
        // Set the up the Koin logger with this implementation
        koin.setupLogger(this)
    }
}
