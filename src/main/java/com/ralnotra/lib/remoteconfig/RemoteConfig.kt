/*
 * Declares typed reads of remote config values, along with initialization and fetch-and-activate
 * calls that each report a Boolean from the backing implementation.
 */
package com.ralnotra.lib.remoteconfig

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.keys.JsonKey
import kotlin.time.Instant

public interface RemoteConfig {

    public suspend fun ensureInitialized(): Boolean
    /**
     * In RemoteConfigImpl this call and fetchAndActivateFromCache differ only in the minimum fetch
     * interval passed to the provider.
     */
    public suspend fun fetchAndActivate(): Boolean
    public suspend fun fetchAndActivateFromCache(): Boolean
    public fun getStringOrNull(key: String): String?

    public fun getLong(key: String): Long

    public fun getDouble(key: String): Double

    public fun getBoolean(key: String): Boolean

    public fun <T : GmalApiResponseEnum> getEnumOrNull(key: JsonKey<T>): T?

    public fun <T> getJsonOrNull(key: JsonKey<T>): T?

    public fun getDateOrNull(key: String): Instant?

    /**
     * Retrieves the raw config entry.
     */
    public fun getRawStringOrNull(key: String): String?
}
