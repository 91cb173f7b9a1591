/*
 * Reads app settings from a RemoteConfig instance and exposes them as typed properties. The two
 * fetch methods throw RemoteConfigInitException unless activation returns true and the config then
 * reports itself initialized. Every property reads the config again on each access, using a key
 * held in Keys or, for the Braze API key, in PlatformRemoteConfigDataSourceKeysImpl. Required URLs
 * and the bucket name go through requireString, which logs and throws when the value is absent.
 * Optional values instead return null, an empty string or a Boolean.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.core.errors.RemoteConfigInitException
import com.ralnotra.core.errors.RemoteConfigMissingRequiredKeyException
import com.ralnotra.lib.remoteconfig.RemoteConfig
import io.github.aakira.napier.Napier

class RemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig,
) : RemoteConfigDataSource {

    object Keys {
        // Required URLs
        const val ME1_BASE_URL = "connectors_renriDex_me1_baseUrl"
        const val ME2_BASE_URL = "connectors_renriDex_me2_baseUrl"
        const val NO_DIF_BASE_URL = "connectors_no_dif_baseUrl"
        const val DS_BASE_URL = "order_sharedlibSettings_apiBaseUrl"
        const val C3_BASE_URL = "connectors_renriDex_c3_baseUrl"
        const val DIF_BASE_URL = "connectors_dif_baseUrl"
        const val REMOTE_STRING_BUCKET_NAME = "connectors_remoteString_bucketName"

        // Optional/General
        const val PLACES_API_KEY = "delivery_addressProvider_androidKey"
        const val BRAZE_ENDPOINT = "connectors_braze_endpoint"
        const val KOCHAVA_ANALYTICS_ENABLED = "analytic_kochava_enabled"
        const val FACEBOOK_ENABLED = "analytic_facebook_enabled"
        const val FACEBOOK_APP_ID = "analytic_facebook_appID"
        const val FACEBOOK_APP_CLIENT_TOKEN = "analytic_facebook_clientToken"
        const val FACEBOOK_APP_DISPLAY_NAME = "analytic_facebook_displayName"

        // Feature flags
        const val DELIVERY_ENABLED = "delivery_enabled"
        const val ORDER_ENABLED = "order_enabled"
        const val GALSAVIK_ENABLED = "galsavik_enabled"
    }

    /**
     * Forwards directly to the wrapped config and returns its result, whereas the fetch methods
     * throw on failure.
     */
    override suspend fun ensureInitialized(): Boolean = remoteConfig.ensureInitialized()

    override suspend fun fetchAndActivate() {
        val activated = remoteConfig.fetchAndActivate()
        // Initialization is only checked once activation succeeded
        if (!activated || !remoteConfig.ensureInitialized()) {
            throw RemoteConfigInitException("Failed to initialize RemoteConfig")
        }
    }

    /**
     * Applies the same two-step check as fetchAndActivate, but to activation from the cache.
     */
    override suspend fun fetchAndActivateFromCache() {
        val activated = remoteConfig.fetchAndActivateFromCache()
        if (!activated || !remoteConfig.ensureInitialized()) {
            throw RemoteConfigInitException("Failed to initialize RemoteConfig")
        }
    }

    /**
     * The getter calls requireString on every read, so a missing key throws when the property is
     * accessed, not when the object is built.
     */
    override val me1BaseUrl: String
        get() = requireString(Keys.ME1_BASE_URL)

    override val me2BaseUrl: String
        get() = requireString(Keys.ME2_BASE_URL)

    override val noDifBaseUrl: String
        get() = requireString(Keys.NO_DIF_BASE_URL)

    override val dsBaseUrl: String
        get() = requireString(Keys.DS_BASE_URL)

    override val c3BaseUrl: String
        get() = requireString(Keys.C3_BASE_URL)

    override val difBaseUrl: String
        get() = requireString(Keys.DIF_BASE_URL)

    override val remoteStringBucketName: String
        get() = requireString(Keys.REMOTE_STRING_BUCKET_NAME)

    /**
     * An optional value: it is null when the key has no value, and no fallback is applied.
     */
    override val placesApiKey: String?
        get() = remoteConfig.getStringOrNull(Keys.PLACES_API_KEY)

    /**
     * The key name comes from the platform key object rather than Keys, so changing it there
     * changes what this property reads.
     */
    override val brazeApiKey: String?
        get() = remoteConfig.getStringOrNull(PlatformRemoteConfigDataSourceKeysImpl.brazeApiKeyKey)

    override val brazeEndpoint: String?
        get() = remoteConfig.getStringOrNull(Keys.BRAZE_ENDPOINT)

    /**
     * Feature flags come straight from getBoolean, so what an absent key yields is decided by
     * RemoteConfig.
     */
    override val isMds: Boolean
        get() = remoteConfig.getBoolean(Keys.DELIVERY_ENABLED)

    override val isMop: Boolean
        get() = remoteConfig.getBoolean(Keys.ORDER_ENABLED)

    override val isGalsaVikEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.GALSAVIK_ENABLED)

    override val kochavaAnalyticsEnabled: Boolean
        get() = remoteConfig.getBoolean(Keys.KOCHAVA_ANALYTICS_ENABLED)

    override fun getIsFacebookEnabled(): Boolean =
        remoteConfig.getBoolean(Keys.FACEBOOK_ENABLED)

    /**
     * An absent value becomes an empty string instead of null, so callers cannot tell a missing
     * value from a blank one.
     */
    override val facebookAppId: String
        get() = remoteConfig.getStringOrNull(Keys.FACEBOOK_APP_ID) ?: ""

    override val facebookClientToken: String
        get() = remoteConfig.getStringOrNull(Keys.FACEBOOK_APP_CLIENT_TOKEN) ?: ""

    override val facebookDisplayName: String
        get() = remoteConfig.getStringOrNull(Keys.FACEBOOK_APP_DISPLAY_NAME) ?: ""

    /**
     * For example, if connectors_dif_baseUrl is unset, reading difBaseUrl logs and throws
     * RemoteConfigMissingRequiredKeyException with the message "RemoteConfig missing key:
     * connectors_dif_baseUrl".
     */
    private fun requireString(key: String): String =
        remoteConfig.getStringOrNull(key)
            ?: run {
                val message = "RemoteConfig missing key: $key"
                Napier.e(message)
                throw RemoteConfigMissingRequiredKeyException(message)
            }
}
