package mcdonalds.dataprovider.apegroup.configuration

import com.ApiBaseUrl
import com.ApiEndpoint
import com.ApiSources
import com.HttpClient
import com.JsonConverterFactory
import com.ParallelServiceProxy
import com.RestServiceBuilder
import com.RxCallAdapterFactory
import com.RxSingle
import java.util.Locale
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.apegroup.configuration.ApeConfigurationProvider.ApeConfigurationService

/**
 * ApeConfigurationServiceProxy to get API service for market configuration.
 *
 */
class ApeConfigurationServiceProxy
    /**
     * Constructor for this class.
     *
     * @param apiSources the api sources.
     */
    (apiSources: ApiSources, private val okHttpClient: HttpClient) : ParallelServiceProxy<ApeConfigurationService>(apiSources) {

    /**
     * Returns API Service based on API base URL passed
     *
     * @param apiBaseUrl represents base URL for the API
     * @return ApeConfigurationService which includes getMarketConfiguration()
     */
    override fun createService(apiBaseUrl: ApiBaseUrl): ApeConfigurationService {
        // The Rx call adapter is needed because getMarketConfiguration returns RxSingle. The
        // callback-based proxies build without it.
        return RestServiceBuilder().baseUrl((apiBaseUrl as ApiEndpoint).baseUrl).addCallAdapterFactory(RxCallAdapterFactory()).addConverterFactory(JsonConverterFactory.create())
                .client(okHttpClient).build()
                .create(ApeConfigurationService::class.java)
    }

    /**
     * Service call to get Market Configuration
     *
     * @param configuration : represents the market configurations(Country, Locale)
     * @return Map<String, Object> : representing Market configuration
     */
    fun getMarketConfiguration(configuration: MarketConfiguration): RxSingle<Map<String, Any>> {

        // marketId, languageCode and countryCode must be non-null, or this throws a
        // NullPointerException. Locale.US keeps the path independent of the device locale. For
        // example, "DE", "DE" and "AT" give /api/config/v1/configs/de/de-at.
        val marketCode = configuration.marketId!!.lowercase(Locale.US)
        val languageCode = configuration.languageCode!!.lowercase(Locale.US)
        val countryCode = configuration.countryCode!!.lowercase(Locale.US)

        // Each endpoint's own API key is passed along with its URL.
        return makeParallelCalls { url, service -> service.getMarketConfiguration(marketCode, languageCode, countryCode, (url as ApiEndpoint).apiKey) }
    }
}
