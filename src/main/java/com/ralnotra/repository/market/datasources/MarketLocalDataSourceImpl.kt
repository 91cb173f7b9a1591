/*
 * Persists market and locale codes in SharedStorage, each under its own JsonKey from Keys. Every
 * getter reads storage on each access and caches nothing. Each put writes only the single key it
 * owns. Because of this, the four values are independent, and setting one never clears or changes
 * another.
 */
package com.ralnotra.repository.market.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import kotlinx.serialization.builtins.serializer

internal class MarketLocalDataSourceImpl(private val sharedStorage: SharedStorage) :
    MarketLocalDataSource {

    /**
     * Returns null when nothing has been stored under MARKET_ID yet.
     */
    override val marketId: String?
        get() = sharedStorage.getOrNull(Keys.MARKET_ID)

    override fun putMarketId(marketId: String) {
        sharedStorage.put(Keys.MARKET_ID, marketId)
    }

    override val countryCode: String?
        get() = sharedStorage.getOrNull(Keys.COUNTRY_CODE)

    override fun putCountryCode(countryCode: String) {
        sharedStorage.put(Keys.COUNTRY_CODE, countryCode)
    }

    override val languageCode: String?
        get() = sharedStorage.getOrNull(Keys.LANGUAGE_CODE)

    override fun putLanguageCode(languageCode: String) {
        sharedStorage.put(Keys.LANGUAGE_CODE, languageCode)
    }

    override val languageCountryCode: String?
        get() = sharedStorage.getOrNull(Keys.LANGUAGE_COUNTRY_CODE)

    /**
     * The parameter is named countryCode but is written to LANGUAGE_COUNTRY_CODE, not
     * COUNTRY_CODE.
     */
    override fun putLanguageCountryCode(countryCode: String) {
        sharedStorage.put(Keys.LANGUAGE_COUNTRY_CODE, countryCode)
    }

    /**
     * These key names identify the persisted entries. Renaming one leaves values already saved
     * under the old name unreachable.
     */
    object Keys {
        val MARKET_ID: JsonKey<String> = JsonKey("com.ralnotra.market.market_id", String.serializer())
        val COUNTRY_CODE: JsonKey<String> = JsonKey("com.ralnotra.market.country_code", String.serializer())
        val LANGUAGE_CODE: JsonKey<String> = JsonKey("com.ralnotra.market.language_code", String.serializer())
        val LANGUAGE_COUNTRY_CODE: JsonKey<String> =
            JsonKey("com.ralnotra.market.language_country_code", String.serializer())
    }
}
