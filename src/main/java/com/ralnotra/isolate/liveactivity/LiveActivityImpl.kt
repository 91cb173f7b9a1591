package com.ralnotra.isolate.liveactivity

import com.ralnotra.isolate.liveactivity.datasources.LiveActivityRemoteConfigDataSource
import com.ralnotra.isolate.liveactivity.datasources.MEMSDataSource
import kotlin.coroutines.cancellation.CancellationException

/**
 * Общая реализация для "Живой Активности".
 *
 * @param liveActivityRemoteConfigDataSource общий дата сорс для работы с Remote Config сервером.
 * @param memsDataSource общий дата сорс для связи с MEMS.
 */
class LiveActivityImpl(
    private val liveActivityRemoteConfigDataSource: LiveActivityRemoteConfigDataSource,
    private val memsDataSource: MEMSDataSource,
) : LiveActivity {

    /**
     * Activation must come before reading the base URL; if activation fails or the key is absent,
     * the token is silently not sent.
     */
    override suspend fun updateTokenForLiveActivity(orderId: String, token: String) {
        // fetch remote config
        val activated = liveActivityRemoteConfigDataSource.fetchAndActivate()
        if (!activated) return
        val baseUrl = liveActivityRemoteConfigDataSource.getLiveActivitiesBaseUrl() ?: return
        // try to update token for Live Activity, failures are ignored
        try {
            // Request errors are swallowed, so callers never see one.
            memsDataSource.updateTokenForLiveActivity(orderId, token, baseUrl)
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
        }
    }
}
