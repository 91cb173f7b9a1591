/*
 * Declares the remote-config values that initialization reads: several API keys that must be
 * present, and two mParticle values that may be absent.
 */
package com.ralnotra.repository.initialization.datasources

/**
 * Platform specific remote configuration values for init tasks
 */
interface PlatformRemoteConfigDataSource {

    val configApiKey: String

    @Deprecated("use getLocationApiKey")
    val legacyLocationApiKey: String

    val locationApiKey: String

    val mParticleKey: String?

    val mParticleSecret: String?

    val restaurantApiKey: String

    val userApiKey: String
}
