@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.market.MarketRepositoryImpl
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

public final class MarketFetchCoroutine(
    val repository: MarketRepositoryImpl,
    val variant: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // Variant 0 fetches the geo-IP location, any other value fetches the markets; any failure
        // other than cancellation yields null instead of throwing.
        return when (variant) {
            0 -> runCatching {
                repository.geoIpDataSource.getLocation()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()

            else -> runCatching {
                repository.marketDataSource.getMarkets()
            }.onFailure { if (it is CancellationException) throw it }.getOrNull()
        }
    }
}
