/*
 * Reads initialization keys from remote config on every property access, using key names from
 * PlatformRemoteConfigDataSourceKeysImpl. The API-key properties throw when the lookup returns
 * null, and the message names the missing key. The two mParticle properties pass null through.
 * Nothing is cached, so each read queries remote config again.
 */
package com.ralnotra.repository.initialization.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Application specific remote configuration values for init tasks
 */
class PlatformRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : PlatformRemoteConfigDataSource {

    /**
     * error() throws IllegalStateException, so the caller gets an exception rather than an empty
     * key; read this and the other non-null keys only once remote config is expected to hold them.
     */
    override val configApiKey: String
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.renriDexConfigApiKeyKey
            return remoteConfig.getStringOrNull(key)
                ?: error("did not find $key in Remote config")
        }

    /**
     * Same lookup and failure behavior as configApiKey, against the legacy location key.
     */
    @Deprecated("use getLocationApiKey")
    override val legacyLocationApiKey: String
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.renriDexLegacyLocationApiKeyKey
            return remoteConfig.getStringOrNull(key)
                ?: error("did not find $key in Remote config")
        }

    override val locationApiKey: String
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.renriDexLocationApiKeyKey
            return remoteConfig.getStringOrNull(key)
                ?: error("did not find $key in Remote config")
        }

    /**
     * Returns null instead of failing, so callers decide how to proceed when the mParticle key is
     * not configured.
     */
    override val mParticleKey: String?
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.mParticleKeyKey
            return remoteConfig.getStringOrNull(key)
        }

    override val mParticleSecret: String?
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.mParticleSecretKey
            return remoteConfig.getStringOrNull(key)
        }

    override val restaurantApiKey: String
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.renriDexRestaurantApiKeyKey
            return remoteConfig.getStringOrNull(key)
                ?: error("did not find $key in Remote config")
        }

    override val userApiKey: String
        get() {
            val key = PlatformRemoteConfigDataSourceKeysImpl.renriDexUserApiKeyKey
            return remoteConfig.getStringOrNull(key)
                ?: error("did not find $key in Remote config")
        }
}
