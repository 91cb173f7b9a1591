/*
 * Loads remote string resources for the configured market. The constructor builds API sources for
 * the build type, using a supplier that resolves the current base URL, and wraps them with the
 * given HTTP client in a service proxy. getStringResources reads the language and country from the
 * market configuration, asks the proxy for the matching map, and turns the Retrofit callback into
 * onSuccess or onError on the caller's listener. I/O failures are reported as NOT_CONNECTED and
 * everything else as GENERAL.
 */
package mcdonalds.dataprovider.pelrabex.resources;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import com.ApiSources;
import com.BaseUrl;
import com.aa7;
import retrofit2.http.GET;
import retrofit2.http.Path;

import java.io.IOException;
import java.util.Map;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.pelrabex.configuration.RemoteStringApiSourcesFactory;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;
import mcdonalds.dataprovider.resources.RemoteStringDataProvider;

public class ApeRemoteStringDataProvider implements RemoteStringDataProvider {
    private ApiSources apiSources;
    private ApeResourcesServiceProxy service;

    public ApeRemoteStringDataProvider(AppBuildConfig.BuildType buildType, OkHttpClient client) {
        // The base URL is handed over as a supplier, not as a resolved value, so getBaseUrl runs
        // whenever the factory invokes it.
        apiSources = RemoteStringApiSourcesFactory.getApiSources(buildType, () -> getBaseUrl(buildType));
        service = new ApeResourcesServiceProxy(apiSources, client);
    }

    public static BaseUrl getBaseUrl(AppBuildConfig.BuildType buildType) {
        return RemoteStringApiSourcesFactory.getCurrentBaseUrl(buildType);
    }

    @Override
    public void getStringResources(final QuavaZaDataProvider.DataProviderCallBack<Map<String, Object>> listener) {
        String languageCode = MarketConfiguration.getMarketConfig().getLanguageCode();
        String countryCode = MarketConfiguration.getMarketConfig().getCountryCode();
        // Both codes must be non-null because they are case-converted here. Language is lowercased
        // and country uppercased, so "EN" and "se" become "en" and "SE", the form the
        // {language}-{country}.json template expects.
        service.getStringResources(languageCode.toLowerCase(), countryCode.toUpperCase(), new Callback<Map<String, Object>>() {

            @Override
            public void onFailure(Call<Map<String, Object>> call, Throwable t) {
               // IOException covers network-level failures such as a missing connection or a
               // timeout, which map to NOT_CONNECTED; any other throwable becomes GENERAL.
               if (t instanceof IOException) {
                    listener.onError(new McDException(ApeRemoteStringDataProvider.class.getSimpleName(), McDError.NOT_CONNECTED), t.getLocalizedMessage());
                } else {
                    listener.onError(new McDException(ApeRemoteStringDataProvider.class.getSimpleName(), McDError.GENERAL), t.getLocalizedMessage());
                }
            }

            @Override
            public void onResponse(Call<Map<String, Object>> call, aa7<Map<String, Object>> response) {
                // Success needs both response.a.p and a non-null response.b. Otherwise the
                // listener gets a GENERAL error with response.a.c as its message, so onSuccess
                // never receives a null map.
                if (response.a.p && response.b != null) {
                    Map<String, Object> map = response.b;
                    listener.onSuccess(map);
                }else{
                    listener.onError(new McDException(ApeRemoteStringDataProvider.class.getSimpleName(), McDError.GENERAL), response.a.c);

                }
            }
        });

    }


    /**
     * The path is relative, so Retrofit resolves it against whatever base URL the service is built
     * with.
     */
    public interface ApeResourcesService {
        @GET("{language}-{country}.json")
        Call<Map<String, Object>> getStringResources(@Path("language") String language,
                                                    @Path("country") String country);

    }
}
