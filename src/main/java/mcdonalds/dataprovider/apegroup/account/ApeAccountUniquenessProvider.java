/*
 * Sets up a check of whether a user exists for a mobile number in a market. The constructor
 * resolves the API sources for the build stage through UserApiSourcesFactory and hands them, with
 * the shared HTTP client, to the service proxy.
 */
package mcdonalds.dataprovider.apegroup.account;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import com.am;
import com.fm;
import retrofit2.http.Query;
import retrofit2.http.GET;
import com.ul;
import retrofit2.http.Path;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.account.AccountUniquenessProvider;
import mcdonalds.dataprovider.apegroup.account.model.ApeAccountUniqueWrapper;
import mcdonalds.dataprovider.apegroup.configuration.UserApiSourcesFactory;

public class ApeAccountUniquenessProvider implements AccountUniquenessProvider
{
    private ApeAccountUniqueServiceProxy mService;
    private fm apiSources;

    public ApeAccountUniquenessProvider(AppBuildConfig.BuildType currentStage, OkHttpClient httpClient)
    {
        // The sources must be resolved first because the proxy is built from them.
        apiSources = UserApiSourcesFactory.getApiSources(
                currentStage, new ul(0, currentStage));
        mService = new ApeAccountUniqueServiceProxy(apiSources, httpClient);
    }

    /**
     * Static, so a stage's base URL can be read without a provider instance; it asks the same
     * factory the constructor uses.
     */
    public static am getBaseUrl(AppBuildConfig.BuildType buildType)
    {
        return UserApiSourcesFactory.getCurrentBaseUrl(buildType);
    }

    public interface ApeAccountUniqueService
    {
        /**
         * Market code and mobile number fill the path segments, and the client key goes in the
         * query string.
         */
        @GET("/api/user/v1/exists/{marketId}/{mobileNumber}")
        Call<ApeAccountUniqueWrapper> checkMobileUnique(@Path("marketId") String marketCode,
                                                       @Path("mobileNumber") String mobileNumber,
                                                       @Query("key") String clientKey);
    }
}
