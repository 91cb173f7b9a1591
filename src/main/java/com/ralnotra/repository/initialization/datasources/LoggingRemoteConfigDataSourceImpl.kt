/*
 * Supplies logging settings from remote config: a Napier log level for Crashlytics and a flag for
 * logging Koin to Crashlytics. Both are looked up again on each access.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.core.logging.CommonLogLevel
import com.ralnotra.lib.logging.utils.LoggingRemoteConfigDataSource
import com.ralnotra.lib.remoteconfig.RemoteConfig

class LoggingRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : LoggingRemoteConfigDataSource {
    /**
     * When the enum lookup returns null, the level falls back to DISABLED.
     */
    override val crashlyticsLoggingLevel: CommonLogLevel
        get() = remoteConfig.getEnumOrNull(Keys.CRASHLYTICS_NAPIER_LOGGING_LEVEL)
            ?: CommonLogLevel.DISABLED

    override fun shouldLogKoinToCrashlytics(): Boolean {
        return remoteConfig.getBoolean(Keys.CRASHLYTICS_LOG_KOIN)
    }

    object Keys {
        const val CRASHLYTICS_LOG_KOIN = "system_enableKoinDebug"
        /**
         * JSON key whose value is decoded with the CommonLogLevel serializer.
         */
        val CRASHLYTICS_NAPIER_LOGGING_LEVEL
            = JsonKey<CommonLogLevel>(
                "crashlyticsNapierLogLevel",
                CommonLogLevel.serializer()
            )
    }
}
