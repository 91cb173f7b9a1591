/*
 * Forwards each typed lookup of the provider interface straight to the injected RemoteConfig,
 * adding no caching, defaults or key mapping of its own.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.lib.remoteconfig.RemoteConfig
import kotlin.time.Instant

class MopRemoteConfigProviderImpl(
    private val remoteConfig: RemoteConfig
) : MopRemoteConfigProvider {
    override fun getBool(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun getDouble(key: String): Double {
        return remoteConfig.getDouble(key)
    }

    /**
     * Date and string lookups use the OrNull variants, so their results may be null, unlike the
     * boolean, long and double lookups.
     */
    override fun getDate(key: String): Instant? {
        return remoteConfig.getDateOrNull(key)
    }

    override fun getString(key: String): String? {
        return remoteConfig.getStringOrNull(key)
    }
}
