/*
 * Reads consent settings from RemoteConfig to fulfil C3ConsentRemoteConfigDataSource. Each
 * property is a getter, so every access queries remote config again.
 */
package com.ralnotra.repository.c3consent.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig
import com.ralnotra.repository.c3consent.model.ConsentMappingItem

class C3ConsentRemoteConfigDataSourceImpl(private val remoteConfig: RemoteConfig) :
    C3ConsentRemoteConfigDataSource {
    /**
     * A null result from remote config yields an empty list.
     */
    override val consentMapping get() = remoteConfig.getJsonOrNull<List<ConsentMappingItem>>(
        ConsentJsonKeys.consentMapping
    ) ?: emptyList()

    /**
     * Missing OneTrust strings throw IllegalStateException when the property is read, not when the
     * object is constructed.
     */
    override val oneTrustAppId: String
        get() = remoteConfig.getStringOrNull(C3ConsentRemoteConfigDataSourceKeys.appIdKey)
            ?: throw IllegalStateException("no oneTrust appId configured in remote config for this market")

    override val oneTrustStorageLocation: String
        get() = remoteConfig.getStringOrNull("connectors_onetrust_cdnLocation")
                ?: throw IllegalStateException("no oneTrust storage location configured in remote config for this market")
}
