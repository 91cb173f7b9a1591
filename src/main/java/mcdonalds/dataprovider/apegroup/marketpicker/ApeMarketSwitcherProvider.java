/*
 * Picks the market that matches the country the location-finder service reports for the client's
 * IP address. The constructor resolves API sources through LocationFinderApiSourcesFactory and
 * builds the geo IP proxy. getCountryCodeByIpAddress maps the response to its country code.
 * getMarketModelByIpAddress runs that lookup on the IO scheduler, observes it on the main thread,
 * and then maps the code to a market from the caller's list. findMarketModel throws NOT_EXIST when
 * no market matches.
 */
package mcdonalds.dataprovider.apegroup.marketpicker;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import com.am;
import com.dx7;
import com.fm;
import retrofit2.http.Query;
import retrofit2.http.GET;
import com.p78;
import com.ul;
import com.v2;
import com.v78;
import com.xl;

import java.util.List;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.apegroup.marketpicker.model.geoip.GeoIpResponse;
import mcdonalds.dataprovider.apegroup.restaurant.LocationFinderApiSourcesFactory;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;
import mcdonalds.dataprovider.marketpicker.MarketSwitcherDataProvider;
import mcdonalds.dataprovider.marketpicker.model.MarketModelWrapper;

public class ApeMarketSwitcherProvider implements MarketSwitcherDataProvider
{
    private GeoIpServiceProxy mGeoIpService;

    private fm apiSources;

    public ApeMarketSwitcherProvider(AppBuildConfig.BuildType currentStage, OkHttpClient httpClient)
    {
        apiSources = LocationFinderApiSourcesFactory.getApiSources(currentStage, new ul(2, currentStage));
        mGeoIpService = new GeoIpServiceProxy(apiSources, httpClient);
    }

    @Override
    public Single<MarketModelWrapper> getMarketModelByIpAddress(final List<MarketModelWrapper> list)
    {
        // look up the country on the background scheduler, map it to a market on the main thread
        v78 subscribed = getCountryCodeByIpAddress().subscribeOn(Schedulers.io());
        dx7 mainThread = AndroidSchedulers.mainThread();
        v78 observed = new v78(subscribed, mainThread, 0);
        return new p78(observed, new xl(0, this, list), 1);
    }

    /**
     * Linear scan that returns the first market whose id equals the country code exactly, so
     * matching is case-sensitive. Duplicates resolve to the earliest entry, and an empty list
     * gives null.
     */
    private MarketModelWrapper findMarketModelByCountryCode(String countryCode, List<MarketModelWrapper> marketModels)
    {
        for (MarketModelWrapper m : marketModels)
        {
            // For example, country code SE matches a market with id SE but not one with id se.
            if (m.getMarketId().equals(countryCode))
            {
                return m;
            }
        }
        return null;
    }

    public Single<String> getCountryCodeByIpAddress()
    {
        Single<GeoIpResponse> geoIp = mGeoIpService.getGeoIp();
        // maps the geo IP response to its country code
        return new p78(geoIp, new v2(0), 1);
    }

    public static String getCountryCode(GeoIpResponse r)
    {
        return r.country.code;
    }

    /**
     * Static wrapper that turns a missed lookup into an McDException with NOT_EXIST, so callers
     * get an exception instead of null.
     */
    public static MarketModelWrapper findMarketModel(ApeMarketSwitcherProvider apeMarketSwitcherProvider, List list, String s)
    {
        MarketModelWrapper marketModelWrapper = apeMarketSwitcherProvider.findMarketModelByCountryCode(s, list);
        if (marketModelWrapper == null)
            throw new McDException("ApeMarketSwitcherProvider", McDError.NOT_EXIST);
        return marketModelWrapper;
    }

    /**
     * The base URL comes from the location-finder factory, not the user API one.
     */
    public static am getBaseUrl(AppBuildConfig.BuildType buildType)
    {
        return LocationFinderApiSourcesFactory.getCurrentBaseUrl(buildType);
    }

    public interface GeoIpService
    {
        @GET("/api/locationfinder/v1/client/location/info")
        Single<GeoIpResponse> getGeoIp(@Query("key") String key);
    }
}
