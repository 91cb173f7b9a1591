/*
 * Builds default request headers in two variants: a full set carrying client credentials, device,
 * platform and market, and a lighter set that takes market and language from shared market state.
 * Each call generates a fresh random UUID.
 */
package com.ralnotra.lib.networking.utils

import com.ralnotra.core.market.models.MarketStateHolder
import com.ralnotra.lib.networking.utils.ds.DsPlatformData
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import java.util.Locale
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
fun HeadersBuilder.defaultDsHeaders(
    clientId: String,
    clientSecret: String,
    deviceId: String,
    marketId: String,
    languageCountryCode: String,
) {
    append(McdHeaders.SOURCE_APP, McdHeaders.GMAL_SOURCE_APP)
    append(McdHeaders.MARKET_ID, marketId)
    append(HttpHeaders.AcceptLanguage, languageCountryCode)
    append(McdHeaders.CLIENT_ID, clientId)
    append(McdHeaders.CLIENT_SECRET, clientSecret)
    append(McdHeaders.DEVICE_ID, deviceId)
    append(McdHeaders.PLATFORM, DsPlatformData.platform)
    (Uuid.random().also {
        append(McdHeaders.UUID, it.toString())
        append(McdHeaders.CORRELATION_ID, it.toString())
    }.toString())
}

@OptIn(ExperimentalUuidApi::class)
fun HeadersBuilder.defaultMcdHeaders(
    marketState: MarketStateHolder
) {
    (Uuid.random().also { append(McdHeaders.UUID, it.toString()) })
    // With no market selected, only the UUID header is added and market and language are skipped.
    if(!marketState.isMarketSelected)
        return
    val market = marketState.selectedMarket
    append(McdHeaders.MARKET_ID, market.marketId)
    // Joins the lowercased language and the uppercased country with a hyphen, e.g. EN and us give
    // en-US; Locale.ROOT keeps the case mapping independent of the device locale.
    append(HttpHeaders.AcceptLanguage, market.language.languageCode.lowercase(Locale.ROOT)+ "-" + market.language.countryCode.uppercase(Locale.ROOT))
}
