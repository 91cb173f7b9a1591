/*
 * Formats a User-Agent string from device details, a platform tag and the current market. The
 * market holder is read on every build call, so the result follows the market selected at that
 * moment.
 */
package com.ralnotra.lib.networking.utils.gmaluseragent

import com.ralnotra.core.DeviceInfo
import com.ralnotra.core.market.models.MarketStateHolder

public class GmalUserAgentBuilderImpl(
    public val deviceInfo: DeviceInfo,
    public val platformIdentifier: String,
    public val marketState: MarketStateHolder
) : GmalUserAgentBuilder {
    /**
     * Example: platform a, version 1.2, build 3, os X, os version 9, model M, market US with
     * language en and country us gives GMALa/1.2.3 (X/9; M; us/en-US).
     */
    override fun build(): String {
        return StringBuilder().apply {
            append("GMAL")
            append(platformIdentifier)
            append("/")
            append(deviceInfo.appVersion)
            append(".")
            append(deviceInfo.appBuild)
            append(" (")
            append(deviceInfo.os)
            append("/")
            append(deviceInfo.osVersion)
            append("; ")
            append(deviceInfo.deviceModel)
            append("; ")

            // selectedMarket is only read once a market is selected; otherwise the literal text
            // null fills that slot.
            if (marketState.isMarketSelected) {
                val market = marketState.selectedMarket
                val marketId = market.marketId.lowercase()
                append(marketId)
                append("/")

                val langCode = market.language.languageCode.lowercase()
                // The country code is uppercased while the market id and language code are
                // lowercased, whatever casing they arrive in.
                val countryCode = market.language.countryCode.uppercase()
                append("$langCode-$countryCode")
            } else {
                append("null")
            }

            append(")")
        }.toString()
    }
}
