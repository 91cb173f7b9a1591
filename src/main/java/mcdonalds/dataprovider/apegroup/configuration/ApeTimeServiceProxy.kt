package mcdonalds.dataprovider.apegroup.configuration

import com.ApiBaseUrl
import com.ApiCallback
import com.ApiEndpoint
import com.ApiSources
import com.CallbackServiceProxy
import com.HttpClient
import com.JsonConverterFactory
import com.RestServiceBuilder
import mcdonalds.dataprovider.apegroup.configuration.ApeServerTimeProvider.ApeTimeService

/**
 * Proxy class to make API calls for getting server time
 */
class ApeTimeServiceProxy
    /**
     * Constructor for this class.
     *
     * @param apiSources the api sources.
     * @param okHttpClient okHttp client
     */
    (apiSources: ApiSources, private val okHttpClient: HttpClient) : CallbackServiceProxy<ApeTimeService, Unit>(apiSources) {

    /**
     * Returns API Service based on API base URL passed
     *
     * @param apiBaseUrl represents base URL for the API
     * @return ApeServerTimeProvider.ApeTimeService is returned representing ApeServerTimeProvider
     */
    override fun createService(apiBaseUrl: ApiBaseUrl): ApeTimeService {
        // apiBaseUrl must be an ApiEndpoint, because the cast throws ClassCastException otherwise.
        return RestServiceBuilder().baseUrl((apiBaseUrl as ApiEndpoint).baseUrl).addConverterFactory(JsonConverterFactory.create())
                .client(okHttpClient).build().create(ApeTimeService::class.java)
    }

    /**
     * Service call to get server time
     *
     * @param service representing service call to get server time
     * @param apiBaseUrl represents baseUrl of the service call
     * @param args represents arguments needed for making call
     * @param callback Callback for service call
     */
    override fun makeActualApiCall(service: ApeTimeService, apiBaseUrl: ApiBaseUrl, args: Unit, callback: ApiCallback) {
        // The API key of the endpoint being called is the only request argument.
        service.getServerTime((apiBaseUrl as ApiEndpoint).apiKey).enqueue(callback)
    }

    /**
     * Service call to fetch Server Time
     *
     * @param callback - callback for the service request.
     */
    fun getServerTime(callback: ApiCallback) {
        // The time request takes no arguments of its own, so Unit is passed as args.
        makeApiCalls(Unit, callback)
    }

}
