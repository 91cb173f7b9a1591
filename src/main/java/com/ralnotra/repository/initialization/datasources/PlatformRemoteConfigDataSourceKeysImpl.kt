/*
 * Supplies, as a single shared object, the remote config key names under which platform connector
 * credentials are stored. Each property returns a fixed string that callers use as a lookup key,
 * as RemoteConfigDataSourceImpl does for the Braze API key.
 */
package com.ralnotra.repository.initialization.datasources

/**
 * The getters compute nothing, so reading a property has no side effects and yields the same name
 * each time.
 */
object PlatformRemoteConfigDataSourceKeysImpl : PlatformRemoteConfigDataSourceKeys {
    override val renriDexLegacyLocationApiKeyKey: String
        get() = "connectors_renriDex_restaurant_androidKey"
    override val brazeApiKeyKey: String
        get() = "connectors_braze_androidKey"
    override val mParticleKeyKey: String
        get() = "connectors_mparticle_androidKey"
    override val mParticleSecretKey: String
        get() = "connectors_mparticle_androidSecret"
    override val renriDexConfigApiKeyKey: String
        get() = "connectors_renriDex_config_androidKey"
    override val renriDexLocationApiKeyKey: String
        get() = "connectors_renriDex_location_androidKey"
    override val renriDexUserApiKeyKey: String
        get() = "connectors_renriDex_user_androidKey"
    /**
     * Returns the same key name as renriDexLegacyLocationApiKeyKey, so both properties read
     * one config entry.
     */
    override val renriDexRestaurantApiKeyKey: String
        get() = "connectors_renriDex_restaurant_androidKey"
}
