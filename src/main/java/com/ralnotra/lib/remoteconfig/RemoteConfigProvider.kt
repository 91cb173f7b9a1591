package com.ralnotra.lib.remoteconfig

/**
 * Provides minimum interface contract needed to retrieve remoteConfig value
 *
 * @see RemoteConfig
 */
public interface RemoteConfigProvider {

    public suspend fun ensureInitialized(): Boolean
    /**
     * minimumFetchInterval is in seconds; 0 asks for a fresh fetch.
     */
    public suspend fun fetchAndActivate(minimumFetchInterval: Int): Boolean

    public fun getString(key: String): String?

    public fun getLong(key: String): Long

    public fun getDouble(key: String): Double

    public fun getBoolean(key: String): Boolean
}
