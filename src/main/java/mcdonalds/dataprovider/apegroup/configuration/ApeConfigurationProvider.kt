package mcdonalds.dataprovider.apegroup.configuration

import com.AndroidSchedulerProvider
import com.ApiSources
import com.GetRequest
import com.HttpClient
import com.PathParam
import com.QueryParam
import com.RxSchedulers
import com.RxSingle
import java.io.IOException
import java.util.Objects
import mcdonalds.dataprovider.AppBuildConfig
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.apegroup.configuration.model.ApeConfigureModel
import mcdonalds.dataprovider.configurations.ConfigurationProvider
import mcdonalds.dataprovider.configurations.model.ConfigurationModel
import mcdonalds.dataprovider.errorhandler.McDError
import mcdonalds.dataprovider.errorhandler.McDException

/**
 * This class provides configuration data from the server
 *
 * The responsibility of this class is to implement the configuration provider with data
 * from the server
 *
 */
class ApeConfigurationProvider(buildType: AppBuildConfig.BuildType, mClient: HttpClient) : ConfigurationProvider {

    /**
     * Which server endpoints are used depends on the build type.
     */
    private val apiSources: ApiSources = ConfigApiSourcesFactory.getApiSources(buildType)

    private var mApeConfigurationService: ApeConfigurationServiceProxy =
            ApeConfigurationServiceProxy(apiSources, mClient)

    /**
     * {@inheritDoc}
     */
    override fun getConfiguration(configuration: MarketConfiguration): RxSingle<ConfigurationModel> {

        // Each raw configuration map is wrapped in an ApeConfigureModel.
        val getConfigurationDataOb = loadConfiguration(configuration)
                .map<ConfigurationModel> { t: Map<String, Any> -> ApeConfigureModel(t) }
                .onErrorResumeNext { throwable ->
                    if (throwable is McDException) {
                        // McDExceptions pass through unchanged, so the code set in
                        // loadConfiguration is kept rather than being rewritten as GENERAL.
                        RxSingle.error<ConfigurationModel>(throwable)
                    } else if (throwable is IOException) {
                        // Errors from the mapping step are converted here as well: IOException
                        // becomes NOT_CONNECTED.
                        RxSingle.error<ConfigurationModel>(McDException(TAG, McDError.NOT_CONNECTED))
                    } else {
                        // Any other failure becomes GENERAL, so subscribers only ever see
                        // McDException.
                        RxSingle.error<ConfigurationModel>(McDException(TAG, McDError.GENERAL))
                    }
                }
        // The request and mapping run on the IO scheduler, and the result and errors are delivered
        // on the main thread.
        return getConfigurationDataOb.subscribeOn(RxSchedulers.IO).observeOn(AndroidSchedulerProvider.mainThread())

    }

    /**
     * Get Configuration data from the server via mApeConfigurationService
     */
    private fun loadConfiguration(configuration: MarketConfiguration): RxSingle<Map<String, Any>> {

        return mApeConfigurationService.getMarketConfiguration(configuration).onErrorResumeNext { throwable ->
            Objects.toString(throwable)
            // An IOException maps to NOT_CONNECTED and every other failure maps to GENERAL.
            RxSingle.error<Map<String, Any>>(McDException(TAG, if (throwable is IOException) McDError.NOT_CONNECTED else McDError.GENERAL))
        }
    }

    /**
     * ApeConfigurationService handles the  API calls.
     */
    interface ApeConfigurationService {

        /**
         * Gets map containing market configuration
         *
         * @param marketCode    the market code
         * @param languageCode  the language code
         * @param countryCode   the country code
         * @param authToken     the api key
         * @return map representing the Market configuration
         */
        @GetRequest("/api/config/v1/configs/{marketid}/{languagecode}-{countrycode}") fun getMarketConfiguration(@PathParam("marketid") marketCode: String, @PathParam("languagecode") languageCode: String, @PathParam("countrycode") countryCode: String, @QueryParam("key") authToken: String): RxSingle<Map<String, Any>>
    }

    companion object {

        /**
         * TAG name for this provider
         */
        private const val TAG = "ApeConfigurationProvider"
    }
}
