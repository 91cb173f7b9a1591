/*
 * Adapts RemoteConfig to the activity flag by reading a single boolean key.
 */
package com.ralnotra.repository.activity.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

internal class ActivityRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : ActivityRemoteConfigDataSource {
    /**
     * Returns the boolean stored under system_isHeaderLocationHidden exactly as RemoteConfig gives
     * it; this class adds no default or caching.
     */
    override fun isHeaderLocationHidden() = remoteConfig.getBoolean(Keys.IS_HEADER_LOCATION_ENABLE)

    object Keys {
        const val IS_HEADER_LOCATION_ENABLE = "system_isHeaderLocationHidden"
    }
}
