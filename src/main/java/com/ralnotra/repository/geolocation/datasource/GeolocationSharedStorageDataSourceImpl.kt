/*
 * Keeps the GIS token in shared storage under one JSON key used by both save and read. The getter
 * queries storage on each access and yields null when nothing decodes.
 */
package com.ralnotra.repository.geolocation.datasource

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import com.ralnotra.repository.geolocation.datasource.models.gis.GisToken

internal class GeolocationSharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage
) : GeolocationSharedStorageDataSource {
    override fun saveGisToken(token: GisToken) {
        sharedStorage.put(Keys.GIS_TOKEN, token)
    }

    override val gisToken: GisToken?
        get() = sharedStorage.getOrNull(Keys.GIS_TOKEN)

    object Keys {

        // The key string and serializer must stay stable, or previously saved tokens can no longer
        // be found or decoded.
        val GIS_TOKEN = JsonKey<GisToken>(
            key = "com.ralnotra.repository.geolocation.gis_token",
            serializer = GisToken.serializer()
        )
    }
}
