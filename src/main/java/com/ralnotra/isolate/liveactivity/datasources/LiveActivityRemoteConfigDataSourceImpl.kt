package com.ralnotra.isolate.liveactivity.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Общая реализация для дата сорса для работы с Remote Config сервером.
 *
 * @param remoteConfig зависимость Remote Config сервера.
 */
class LiveActivityRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : LiveActivityRemoteConfigDataSource {

    object Keys {

        /**
         * Must match the Remote Config key exactly; any mismatch makes the getter return null.
         */
        const val LIVE_ACTIVITIES_BASE_URL = "order_sharedlibSettings_liveActivityApiBaseUrl"
    }

    override suspend fun fetchAndActivate(): Boolean {
        return remoteConfig.fetchAndActivateFromCache()
    }

    override fun getLiveActivitiesBaseUrl(): String? {
        // Null here makes the caller skip the update.
        return remoteConfig.getStringOrNull(Keys.LIVE_ACTIVITIES_BASE_URL)
    }
}
