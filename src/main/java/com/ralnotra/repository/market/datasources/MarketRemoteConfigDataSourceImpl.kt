/*
 * Reads merchantId from RemoteConfig afresh on every property access.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.lib.remoteconfig.RemoteConfig

internal class MarketRemoteConfigDataSourceImpl(
    private val remoteConfig: RemoteConfig
) : MarketRemoteConfigDataSource {
    override val merchantId: Int
        get() {
            // toInt() keeps only the low 32 bits of the Long, so 4294967297 becomes 1.
            return remoteConfig.getLong(RcKeys.MERCHANT_ID).toInt()
        }

    object RcKeys {
        const val MERCHANT_ID = "connectors_plexure_merchantId"
    }
}
