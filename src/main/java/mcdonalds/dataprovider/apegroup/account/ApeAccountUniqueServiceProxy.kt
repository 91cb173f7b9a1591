package mcdonalds.dataprovider.apegroup.account

import androidx.annotation.Keep
import com.ApiBaseUrl
import com.ApiCallback
import com.ApiEndpoint
import com.ApiSources
import com.CallbackServiceProxy
import com.HttpClient
import com.JsonConverterFactory
import com.RestServiceBuilder
import mcdonalds.dataprovider.apegroup.account.ApeAccountUniquenessProvider.ApeAccountUniqueService

/**
 * ApeAccountUniqueServiceProxy to get API service.
 */
class ApeAccountUniqueServiceProxy
    /**
     * Constructor for this class.
     *
     * @param apiSources the api sources.
     * @param okHttpClient okHttp client
     */
    (apiSources: ApiSources, private val okHttpClient: HttpClient) : CallbackServiceProxy<ApeAccountUniqueService, Args>(apiSources) {

    /**
     * Returns API Service based on API base URL passed
     *
     * @param apiBaseUrl represents base URL for the API
     * @return ApeAccountUniquenessProvider.ApeAccountUniqueService
     */
    override fun createService(apiBaseUrl: ApiBaseUrl): ApeAccountUniqueService {
        // apiBaseUrl must be an ApiEndpoint, because the cast throws ClassCastException for any
        // other ApiBaseUrl; the base URL is read from that endpoint.
        return RestServiceBuilder().baseUrl((apiBaseUrl as ApiEndpoint).baseUrl).client(okHttpClient).addConverterFactory(JsonConverterFactory.create()).build()
            .create(ApeAccountUniqueService::class.java)
    }

    /**
     * Service call to check whether a mobile number is unique
     *
     * @param service : represents the service call
     * @param apiBaseUrl : represents the baseUrl of service
     * @param args : arguments passed in service call
     * @param callback : Callback for the service call
     */
    override fun makeActualApiCall(service: ApeAccountUniqueService, apiBaseUrl: ApiBaseUrl, args: Args, callback: ApiCallback) {
        // The API key comes from the same endpoint as the base URL, so each endpoint is called
        // with its own key. The result reaches the caller only through callback.
        service.checkMobileUnique(args.marketId, args.mobileNumber, (apiBaseUrl as ApiEndpoint).apiKey)
            .enqueue(callback)
    }

    /**
     * Data class Args
     *
     */
    @Keep
    data class Args(val marketId: String, val mobileNumber: String)
}
