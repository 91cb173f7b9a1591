/*
 * Adds default headers to a Ktor client request in two stages chosen by kind. With any kind other
 * than 0, it receives a DefaultRequestBuilder and registers a fresh instance with kind 0 as the
 * headers block. That instance receives the HeadersBuilder and fills it from remote config, the
 * device id and the selected market.
 */
package com

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.DeviceIdDataProvider
import com.ralnotra.lib.networking.NetworkRemoteConfigDataSource
import com.ralnotra.lib.networking.utils.defaultDsHeaders
import io.ktor.client.plugins.DefaultRequest
import io.ktor.http.HeadersBuilder

class RemoteHeadersInstaller(
    val remoteConfigSource: NetworkRemoteConfigDataSource,
    val deviceIdProvider: DeviceIdDataProvider,
    val marketStateHolder: MarketStateHolder,
    val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as HeadersBuilder
                // The config, device and market values are read each time this runs, not captured
                // when the instance is built.
                builder.defaultDsHeaders(
                    remoteConfigSource.dsClientId,
                    remoteConfigSource.dsClientSecret,
                    deviceIdProvider.rawDeviceId,
                    marketStateHolder.selectedMarket.marketId,
                    remoteConfigSource.dsLanguageCountryCode
                )
            }
            else -> {
                val builder = p1 as DefaultRequest.DefaultRequestBuilder
                builder.headers(
                    RemoteHeadersInstaller(remoteConfigSource, deviceIdProvider, marketStateHolder, 0)
                )
            }
        }
    }
}
