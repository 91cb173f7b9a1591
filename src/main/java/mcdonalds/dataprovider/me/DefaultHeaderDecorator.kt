/*
 * Builds the default HTTP request headers from device data, the current locale and the configured
 * market. A fresh random UUID goes into every header map. The Single wrapper defers the building
 * until someone subscribes.
 */
package mcdonalds.dataprovider.me

import io.reactivex.Single
import mcdonalds.dataprovider.MarketConfiguration
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable

class DefaultHeaderDecorator(private val deviceStaticHeaders: DeviceStaticHeaders) {

    fun getHeadersSingle(): Single<Map<String, String>> {
        // Every subscription rebuilds the map, so each one gets a new UUID and the current locale.
        return Single.fromCallable(Callable { getDefaultHeaders() })
    }

    fun getDefaultHeaders(): Map<String, String> {
        val lang = getAcceptLanguageHeader()
        // With no market configuration, the market header is sent as an empty string.
        val marketId = MarketConfiguration.marketConfig?.marketId ?: ""
        val userAgent = getUserAgent(lang)
        val uuid = UUID.randomUUID().toString()
        return mapOf(
                "User-Agent" to userAgent,
                "Accept" to "application/json",
                "Accept-Language" to lang,
                "mcd-marketid" to marketId,
                "mcd-uuid" to uuid)
    }

    private fun getAcceptLanguageHeader(): String {
        val currentLocale = Locale.getDefault()
        // For example "en-US"; a locale with no country gives "en-".
        return currentLocale.language + "-" + currentLocale.country
    }

    private fun getUserAgent(language: String): String {
        val marketId = MarketConfiguration.marketConfig?.marketId
        return getUserAgentHeader(deviceStaticHeaders, marketId, language)
    }

    private fun getUserAgentHeader(deviceStaticHeaders: DeviceStaticHeaders, marketId: String?, language: String): String {
        // For example, market "US" with language "en-US" gives "us/en-US".
        val market = marketId?.let { "${marketId.lowercase(Locale.US)}/$language" }
        // The result looks like "GMALa/<versionName>.<version> (Android/<os>; <model>; <market>)".
        return  "GMALa/" +
                "${deviceStaticHeaders.appVersionName}." +
                "${deviceStaticHeaders.appVersion} " +
                "(Android/${deviceStaticHeaders.osVersion}; " +
                "${deviceStaticHeaders.phoneModel}; $market)"
    }


    companion object

}
