package com.ralnotra.isolate.liveactivity.datasources

/**
 * Общий дата сорс для MEMS.
 */
interface MEMSDataSource {

    /**
     * baseUrl is joined without a separator, so it must end with a slash.
     */
    suspend fun updateTokenForLiveActivity(orderId: String, token: String, baseUrl: String)
}
