/*
 * Forwards each log message unchanged to the given Crashlytics instance, serving as the logging
 * library's provider.
 */
package com.ralnotra.repository.analytics.datasources

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.logging.utils.LoggingToCrashlyticsProvider

class LoggingToCrashlyticsProviderImpl(
    private val crashlytics: Crashlytics
) : LoggingToCrashlyticsProvider {

    override fun log(message: String) {
        crashlytics.log(message)
    }
}
