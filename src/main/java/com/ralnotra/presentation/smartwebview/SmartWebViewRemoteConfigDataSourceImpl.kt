/*
 * Reads the header-location flag from RemoteConfig under one string key.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.lib.remoteconfig.RemoteConfig

class SmartWebViewRemoteConfigDataSourceImpl(private val remoteConfig: RemoteConfig) :
    SmartWebViewRemoteConfigDataSource {


    override fun isHeaderLocationHidden(): Boolean {
        // Passes the remote Boolean straight through, with no default, caching or transformation
        // applied here.
        return remoteConfig.getBoolean(Keys.IS_HEADER_LOCATION_ENABLE)
    }

    object Keys {
        const val IS_HEADER_LOCATION_ENABLE = "system_isHeaderLocationHidden"
    }
}
