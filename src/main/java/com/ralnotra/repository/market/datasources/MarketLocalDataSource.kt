/*
 * Pairs each nullable stored value (market id, country, language and language-country code) with a
 * setter that persists it.
 */
package com.ralnotra.repository.market.datasources

internal interface MarketLocalDataSource {
    val marketId: String?
    fun putMarketId(marketId: String)
    val countryCode: String?
    fun putCountryCode(countryCode: String)
    val languageCode: String?
    fun putLanguageCode(languageCode: String)
    val languageCountryCode: String?
    fun putLanguageCountryCode(countryCode: String)
}
