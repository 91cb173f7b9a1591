/*
 * Exposes a single integer merchantId setting.
 */
package com.ralnotra.repository.market.datasources

internal interface MarketRemoteConfigDataSource {
    val merchantId: Int
}
