/*
 * Reads each scanner setting from RemoteConfig on every property access, with no caching, so a
 * changed remote value shows on the next read.
 */
package com.ralnotra.presentation.scanner.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

class ScannerRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : ScannerRemoteConfigDataSource {

    /**
     * A null lookup falls back to an empty string, so callers never receive null.
     */
    override val marketDeepLinkUrlString: String get() = remoteConfig.getStringOrNull(Keys.ORDER_MARKET_DEEPLINK_URL_STRING) ?: ""

    override val marketRestaurantIdPrefix: String get() = remoteConfig.getStringOrNull(Keys.ORDER_RESTAURANT_ID_PREFIX) ?: ""

    override val isGalsaVikEnabled: Boolean
      get() = remoteConfig.getBoolean(Keys.GALSAVIK_ENABLED)

    /**
     * These key strings must match the names used in the remote configuration.
     */
    object Keys {
      const val ORDER_MARKET_DEEPLINK_URL_STRING = "order_marketDeeplinkUrlString"
      const val ORDER_RESTAURANT_ID_PREFIX = "order_marketRestaurantIdPrefix"
      const val GALSAVIK_ENABLED = "galsavik_enabled"
    }
}
