/*
 * Declares the names used to look up API keys and mParticle values in remote config, one String
 * property for each name.
 */
package com.ralnotra.repository.initialization.datasources

interface PlatformRemoteConfigDataSourceKeys {
    val brazeApiKeyKey: String
    val mParticleKeyKey: String
    val mParticleSecretKey: String
    val renriDexConfigApiKeyKey: String
    val renriDexLegacyLocationApiKeyKey: String
    val renriDexLocationApiKeyKey: String
    val renriDexRestaurantApiKeyKey: String
    val renriDexUserApiKeyKey: String
}
