package com.ralnotra.repository.fraudcheckrepository.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

/**
 * Reads both Aldabex settings from remote config under fixed keys, querying it on every call.
 */
internal class AldabexRemoteConfigsImpl(private val remoteConfig: RemoteConfig) : AldabexRemoteConfigs {
    override fun aldabexIsEnabled(): Boolean = remoteConfig.getBoolean("system_aldabex_enable")

    /**
     * A null here makes FraudCheckRepositoryImpl.initialize throw when the flag is on.
     */
    override fun aldabexSiteId(): String? =
        remoteConfig.getStringOrNull("system_aldabex_site_id")
}
