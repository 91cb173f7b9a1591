/*
 * Wraps a RemoteConfigProvider: numeric and boolean reads pass straight through, while string
 * values become typed results. Blank strings become null, enums and JSON are decoded with the
 * given Json instance, and dates are parsed as Instants. Enum and JSON decoding failures are
 * logged and return null rather than throwing.
 */
package com.ralnotra.lib.remoteconfig

import com.ralnotra.core.json.GmalApiResponseEnum
import com.ralnotra.core.keys.JsonKey
import io.github.aakira.napier.Napier
import kotlin.time.Instant
import kotlinx.serialization.json.Json

public class RemoteConfigImpl(
    private val provider: RemoteConfigProvider,
    private val jsonHandler: Json,
) : RemoteConfig {

    public object Consts {
        /**
         * These are passed to the provider as the minimum fetch interval in seconds: 0 for
         * fetchAndActivate and 15 * 60 = 900 for fetchAndActivateFromCache.
         */
        public const val INSTANT_FETCH_INTERVAL_IN_SECONDS: Int = 0
        public const val DEFAULT_FETCH_INTERVAL_IN_SECONDS: Int = 15 * 60
    }

    override suspend fun ensureInitialized(): Boolean = provider.ensureInitialized()



    override suspend fun fetchAndActivate(): Boolean = provider.fetchAndActivate(
        minimumFetchInterval = Consts.INSTANT_FETCH_INTERVAL_IN_SECONDS,
    )

    override suspend fun fetchAndActivateFromCache(): Boolean = provider.fetchAndActivate(
        minimumFetchInterval = Consts.DEFAULT_FETCH_INTERVAL_IN_SECONDS,
    )

    override fun getStringOrNull(key: String): String? {
        // Empty or whitespace-only values come back as null, so the enum, JSON and date readers
        // treat them as absent.
        return provider.getString(key)?.takeIf { it.isNotBlank() }
    }

    override fun getLong(key: String): Long = provider.getLong(key)

    override fun getDouble(key: String): Double = provider.getDouble(key)

    override fun getBoolean(key: String): Boolean = provider.getBoolean(key)

    override fun <T : GmalApiResponseEnum> getEnumOrNull(key: JsonKey<T>): T? {
        val rawValue = getStringOrNull(key.key)
        // The literal text null is treated as missing rather than decoded.
        if (rawValue == null || rawValue == "null") return null

        // For example, a stored value ACTIVE is decoded from the JSON string "ACTIVE".
        return runCatching {
            // wrapping in quotes to handle enums that have SerialName annotations
            jsonHandler.decodeFromString(key.serializer, "\"$rawValue\"")
        }
            .onFailure { exception ->
                Napier.e {
                    "Failed to decode value to enum [${key.key}]. Cause: ${exception.message}."
                }
            }.getOrNull()
    }

    override fun <T> getJsonOrNull(key: JsonKey<T>): T? {
        val rawValue = getStringOrNull(key.key)
        if (rawValue == null || rawValue == "null") return null

        return runCatching {
            // The raw text is decoded as it stands, so it must already be a complete JSON value.
            jsonHandler.decodeFromString(key.serializer, rawValue)
        }
            .onFailure { exception ->
                Napier.e {
                    "Failed to decode value to json [${key.key}]. Cause: ${exception.message}."
                }
            }.getOrNull()
    }

    override fun getDateOrNull(key: String): Instant? {
        val rawValue = getStringOrNull(key)
        if (rawValue == null) return null
        return try {
            // Any parse failure returns null without logging, unlike the enum and JSON readers.
            Instant.parse(rawValue)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Unlike getStringOrNull, this returns blank values unchanged.
     */
    override fun getRawStringOrNull(key: String): String? = provider.getString(key)
}
