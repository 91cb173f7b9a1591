/*
 * Remote settings for sending Koin logs to Crashlytics, and at which level.
 */
package com.ralnotra.lib.logging.utils

import com.ralnotra.core.logging.CommonLogLevel

interface LoggingRemoteConfigDataSource {
    fun shouldLogKoinToCrashlytics(): Boolean
    val crashlyticsLoggingLevel: CommonLogLevel
}
