/*
 * Assembles the User-Agent value from device details, a platform code and the current market. The
 * market state is read again on every build() call rather than once at construction. The
 * user-agent plugin creates one builder in prepare and calls build() for each request.
 */
package com.ralnotra.lib.networking.plugins.gmaluseragent

import com.DeviceInfo
import com.MarketState

import java.util.Locale

class GmalUserAgentBuilder(
    private val deviceInfo: DeviceInfo,
    private val platformIdentifier: String,
    private val marketState: MarketState
) {
    /**
     * Casing uses Locale.ROOT so the output does not depend on the device locale. When no market
     * is available, the literal text null is written.
     */
    private fun StringBuilder.appendMarketString() {
        if (marketState.isAvailable()) {
            val marketLocale = marketState.marketLocale()
            append(marketLocale.market.lowercase(Locale.ROOT))
            append("/")
            val languageTag = marketLocale.languageTag
            append(
                "${
                    languageTag.language.lowercase(Locale.ROOT)
                }-${languageTag.region.uppercase(Locale.ROOT)}"
            )
        } else {
            append("null")
        }
    }

    fun build(): String {
        // With platform a, app 1.2, build 3, OS 13, model Pixel, market US and tag EN-us, this
        // gives GMALa/1.2.3 (Android/13; Pixel; us/en-US).
        return with(StringBuilder("GMAL")) {
            append(platformIdentifier)
            append("/")
            append(deviceInfo.appVersion)
            append(".")
            append(deviceInfo.buildNumber)
            append(" (Android/")
            append(deviceInfo.osVersion)
            append("; ")
            append(deviceInfo.deviceModel)
            append("; ")
            appendMarketString()
            append(")")
            toString()
        }
    }
}
