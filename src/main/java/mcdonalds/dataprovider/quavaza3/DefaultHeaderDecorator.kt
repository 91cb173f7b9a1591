/*
 * Builds the common HTTP request headers from the default locale, the global market configuration
 * and the DeviceStaticHeaders values. Every call reads these afresh, and getHeadersSingle wraps
 * the same work in an Rx Single.
 */
package mcdonalds.dataprovider.quavaza3

import io.reactivex.Single
import java.util.Locale
import java.util.UUID
import mcdonalds.dataprovider.MarketConfiguration

class DefaultHeaderDecorator(private val deviceStaticHeaders: DeviceStaticHeaders) {

    fun getDefaultHeaders(): Map<String, String> {
        val locale = Locale.getDefault()
        // Language and country joined by a hyphen. For example, English in the United States gives
        // "en-US". The same tag is used for Accept-Language and inside the User-Agent.
        val languageTag = "${locale.language}-${locale.country}"
        val marketId = MarketConfiguration.marketConfig?.marketId ?: ""
        // This is the lowercased market id followed by the language tag. For example, market "US"
        // gives "us/en-US".
        val market = MarketConfiguration.marketConfig?.marketId
            ?.lowercase(Locale.US)
            ?.let { "$it/$languageTag" }
        val appName = deviceStaticHeaders.appVersionName
        val appVersion = deviceStaticHeaders.appVersion
        val osVersion = deviceStaticHeaders.osVersion
        val phoneModel = deviceStaticHeaders.phoneModel

        // With version name "1.2", version code "42", OS "13" and model "Brand Model", this gives
        // "GMALa/1.2.42 (Android/13; Brand Model; us/en-US)".
        val buildUserAgent = buildString {
            append("GMALa/")
            append(appName)
            append(".")
            append(appVersion)
            append(" (Android/")
            append(osVersion)
            append("; ")
            append(phoneModel)
            append("; ")
            append(market)
            append(")")
        }
        // A new random UUID is made on each call, so no two header maps share an mcd-uuid value.
        return mapOf(
            HEADER_USER_AGENT to buildUserAgent,
            HEADER_ACCEPT to "application/json",
            HEADER_ACCEPT_LANGUAGE to languageTag,
            HEADER_MCD_MARKET_ID to marketId,
            HEADER_MCD_UUID to UUID.randomUUID().toString()
        )
    }

    companion object {
        const val HEADER_USER_AGENT = "User-Agent"
        const val HEADER_ACCEPT = "Accept"
        const val HEADER_ACCEPT_LANGUAGE = "Accept-Language"
        const val HEADER_MCD_MARKET_ID = "mcd-marketid"
        const val HEADER_MCD_UUID = "mcd-uuid"
    }

    /**
     * fromCallable defers the work until subscription, so each subscriber gets its own headers and
     * UUID.
     */
    fun getHeadersSingle(): Single<Map<String, String>> {
        return Single.fromCallable {
            getDefaultHeaders()
        }
    }

}
