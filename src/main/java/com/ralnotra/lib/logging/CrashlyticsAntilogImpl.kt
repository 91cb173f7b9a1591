/*
 * Forwards Napier messages to the crash log when their priority falls within the remotely
 * configured level. initialize installs the instance as a Napier base antilog on its first call;
 * later calls do nothing. The level is reread on every performLog and isEnable call, so a config
 * change takes effect without reinitializing.
 */
package com.ralnotra.lib.logging

import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider
import com.ralnotra.lib.logging.utils.toNapierLogLevels
import io.github.aakira.napier.Antilog
import io.github.aakira.napier.LogLevel
import io.github.aakira.napier.Napier

/**
 * Antilog that logs messages at the remotely configured level to the crashlytics log context.
 *
 * Messages are logged without a tag.
 */
internal class CrashlyticsAntilogImpl(
    private val loggingRemoteConfigDataSource: LoggingRemoteConfigDataSource,
    private val loggingToCrashlyticsProvider: LoggingToCrashlyticsProvider
) : Antilog(), CrashlyticsAntilog {

    private var initialized = false

    override fun performLog(priority: LogLevel, tag: String?, throwable: Throwable?, message: String?) {
        // Records with a null message are dropped even when a throwable is present, and the
        // throwable is never sent.
        if (loggingRemoteConfigDataSource.crashlyticsLoggingLevel.toNapierLogLevels().contains(priority) && message != null) {
            loggingToCrashlyticsProvider.log(message)
        }
    }

    override fun initialize() {
        if (initialized) return

        initialized = true
        Napier.base(this)
    }

    override fun isEnable(priority: LogLevel, tag: String?): Boolean {
        return loggingRemoteConfigDataSource.crashlyticsLoggingLevel.toNapierLogLevels().contains(priority)
    }
}
