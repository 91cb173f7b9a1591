/*
 * Abstraction that forwards a single log message string to Crashlytics.
 */
package com.ralnotra.lib.logging.utils

interface LoggingToCrashlyticsProvider {
    fun log(message: String)
}
