/*
 * Fetches the restaurant list for the configured market over HTTP and caches it in the default
 * Realm, which the constructor sets up to be deleted rather than migrated on schema changes.
 * getRestaurantsIds first posts the cached restaurant ids to the main thread if any exist. It then
 * builds the service proxy lazily, preferring a base URL and key from ConfigurationManager over
 * the build-type sources. A response is written to Realm on a new background thread, replacing the
 * stored restaurants, and sendResult then re-reads the ids from Realm and posts them with the
 * response's facilities. Failures reach the listener only when nothing was cached.
 */
package mcdonalds.dataprovider.pelrabex.restaurant;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.ApiSource;
import com.ApiSources;
import com.BaseUrl;
import com.ListApiSources;
import com.aa7;
import retrofit2.http.Query;
import retrofit2.http.GET;
import retrofit2.http.Path;
import com.yc3;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.ConfigurationManager;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.pelrabex.restaurant.model.OpenHour;
import mcdonalds.dataprovider.pelrabex.restaurant.model.OpenHourCategory;
import mcdonalds.dataprovider.pelrabex.restaurant.model.Restaurant;
import mcdonalds.dataprovider.pelrabex.restaurant.model.RestaurantResponse;
import mcdonalds.dataprovider.errorhandler.McDError;
import mcdonalds.dataprovider.errorhandler.McDException;
import mcdonalds.dataprovider.restaurant.RestaurantDataProvider;
import mcdonalds.dataprovider.restaurant.model.RealmRestaurant;
import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHourCategory;
import mcdonalds.dataprovider.restaurant.model.RealmRestaurantOpenHours;
import mcdonalds.dataprovider.restaurant.model.RestaurantsIdsAndFilters;

public class ApeRestaurantDataProvider implements RestaurantDataProvider {
    private Context mContext;
    private Handler mMainHandler;
    private PelrabexRestaurantServiceProxy mRestaurantService;
    private OkHttpClient mClient;
    private ApiSources apiSources;

    public ApeRestaurantDataProvider(Context context, AppBuildConfig.BuildType buildType, OkHttpClient client) {
        // Sets the process-wide default Realm, so every Realm.getDefaultInstance() below opens
        // this file. A schema change wipes the cached restaurants instead of failing.
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("default.realm").deleteRealmIfMigrationNeeded().build());
        this.mContext = context;
        // The no-argument Handler binds to the looper of the constructing thread, so the provider
        // must be built on a thread with a looper, and every post below runs on that thread.
        mMainHandler = new Handler();
        mClient = client;
        this.apiSources = LocationFinderApiSourcesFactory.getApiSources(buildType, () -> getBaseUrl(buildType));
    }

    /**
     * Builds the ids in query order plus the union of all facility tokens across cached
     * restaurants. For example, facilities "b;a" and "a;;c" give the set {a, b, c}, and the empty
     * token from ";;" is dropped. It must run where a Realm can be opened.
     */
    static void fetchRestaurantsIds(QuavaZaDataProvider.DataProviderCallBack<RestaurantsIdsAndFilters> listener) {
        ArrayList<Integer> restaurantsId = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmRestaurant> restaurants = realm.where(RealmRestaurant.class).findAll();
        HashSet<String> facilities = new HashSet<>();
        for (RealmRestaurant restaurant : restaurants) {
            int rid = restaurant.getRid();
            restaurantsId.add(rid);

            String[] restaurantFacilities = restaurant.getFacility().split(";");
            Arrays.sort(restaurantFacilities);
            for (String facility : restaurantFacilities) {

                if (!TextUtils.isEmpty(facility)) {
                    facilities.add(facility);
                }

            }
        }
        // The Realm is closed before the listener runs, so the listener receives only plain ids
        // and strings, never live Realm objects.
        realm.close();
        listener.onSuccess(new RestaurantsIdsAndFilters(restaurantsId, facilities.toArray(new String[facilities.size()])));
    }

    public static BaseUrl getBaseUrl(AppBuildConfig.BuildType buildType) {
        return LocationFinderApiSourcesFactory.getCurrentBaseUrl(buildType);
    }

    private void createService() {
        // The proxy is built only on the first call and reused afterwards, even if the
        // configuration keys change later.
        if (mRestaurantService == null) {
            String baseUrl = ConfigurationManager.getInstance().getStringForKey("connectors.renriDex.restaurant.baseUrl");
            String androidKey = ConfigurationManager.getInstance().getStringForKey("connectors.renriDex.restaurant.androidKey");
            // Both the base URL and the key must be non-empty to override the sources from the
            // constructor; otherwise those sources stay in use. The key goes in as the ApiSource's
            // first argument.
            if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(androidKey)) {
                String token = androidKey;
                apiSources = new ListApiSources(yc3.L(new ApiSource(token, baseUrl)));
            }
            mRestaurantService = new PelrabexRestaurantServiceProxy(apiSources, mClient);
        }
    }

    // Joins the facilities into one ";"-separated string without a leading separator
    private String parseFacilityToRealm(String[] facilities) {
        StringBuilder builder = new StringBuilder();
        for (String facility : facilities) {
            builder.append(";");
            builder.append(facility);
        }
        // Every element is prefixed with ";", so ["a","b"] builds ";a;b" and dropping the first
        // character gives "a;b". An empty array gives "" and skips the substring.
        if (builder.toString().contains(";")) {
            return builder.substring(1);
        }
        return builder.toString();
    }

    private RealmList<RealmRestaurantOpenHours> parseOpenHour(OpenHour[] hours, Realm realm) {
        RealmList<RealmRestaurantOpenHours> openHours = new RealmList<>();
        for (OpenHour hour : hours) {
            RealmRestaurantOpenHours openHour = new RealmRestaurantOpenHours();
            openHour.setHourType(hour.getWeekday());
            // A status text takes precedence over the time range. With a null status, start
            // "10:00" and end "22:00" give "10:00 - 22:00".
            if (hour.getStatus() != null) {
                openHour.setOpeningText(hour.getStatus());
            } else {
                openHour.setOpeningText(hour.getStart() + " - " + hour.getEnd());
            }
            // The weekday is joined with the opening text, so "Mon" and "10:00 - 22:00" give
            // "Mon10:00 - 22:00".
            openHour.setHourTypeAndText(hour.getWeekday() + openHour.getOpeningText());
            openHour.setIs24Hour(false);
            openHours.add(openHour);
        }
        return openHours;
    }

    private RealmList<RealmRestaurantOpenHourCategory> parseOpenHourCategorysToRealm(int restaurantId,
            OpenHourCategory[] categories, Realm realm) {
        RealmList<RealmRestaurantOpenHourCategory> openHourCategories = new RealmList<>();
        for (OpenHourCategory category : categories) {
            RealmRestaurantOpenHourCategory openHourCategory = new RealmRestaurantOpenHourCategory();
            openHourCategory.setCategoryName(category.getCategoryName());
            // The restaurant id is joined with the category name, so 42 and "drive" give
            // "42drive", which keeps equal category names apart across restaurants.
            openHourCategory.setResIdAndCategory(restaurantId + category.getCategoryName());
            openHourCategory.setOpeningHours(parseOpenHour(category.getHours(), realm));
            openHourCategories.add(openHourCategory);
        }
        return openHourCategories;
    }

    // Replaces all stored restaurants with the ones from the response
    private void saveToRealm(RestaurantResponse response) {
        // A null response leaves the cache untouched.
        if (response != null) {
            ArrayList<RealmRestaurant> realmRestaurants = new ArrayList<>();
            Realm realm = Realm.getDefaultInstance();
            // The delete and the re-insert happen in one transaction, so other Realm readers see
            // either the old set or the new one.
            realm.beginTransaction();
            realm.delete(RealmRestaurant.class);
            for (Restaurant restaurant : response.getRestaurants()) {
                RealmRestaurant realmRestaurant = new RealmRestaurant();
                // Each restaurant starts with distance 0 and open-now true. Null text fields
                // become empty strings, and a null mobile-ordering flag becomes false.
                realmRestaurant.setmDistanceInMetersAsFloat(0.0f);
                realmRestaurant.setName(restaurant.getName() != null ? restaurant.getName() : "");
                // The response's rid fills both unid and rid.
                realmRestaurant.setUnid(restaurant.getRid());
                realmRestaurant.setRid(restaurant.getRid());
                realmRestaurant.setLng(restaurant.getLongitude());
                realmRestaurant.setLat(restaurant.getLatitude());
                realmRestaurant.setOpennow(true);
                realmRestaurant.setAddress(restaurant.getAddressLine1() != null ? restaurant.getAddressLine1() : "");
                realmRestaurant.setZipcode(restaurant.getZipCode() != null ? restaurant.getZipCode() : "");
                realmRestaurant.setCity(restaurant.getCity() != null ? restaurant.getCity() : "");
                realmRestaurant.setPhone(restaurant.getPhone() != null ? restaurant.getPhone() : "");
                realmRestaurant.setRemarkhours(restaurant.getRemarkHour() != null ? restaurant.getRemarkHour() : "");
                // getRid() is read back from the object just populated, so the category keys use
                // the response's rid.
                realmRestaurant.setOpeningHours(parseOpenHourCategorysToRealm(realmRestaurant.getRid(),
                        restaurant.getOpeningHours(), realm));
                realmRestaurant.setIs24HourOpen(false);
                realmRestaurant.setMobileOrderingEnabled(restaurant.isMobileOrderingEnabled() != null
                        ? restaurant.isMobileOrderingEnabled().booleanValue() : false);
                realmRestaurant.setFacility(parseFacilityToRealm(restaurant.getFacilities()));
                realmRestaurants.add(realmRestaurant);
            }
            // Copies the unmanaged objects, together with their nested open-hour lists, into the
            // open transaction.
            realm.copyToRealmOrUpdate(realmRestaurants);
            realm.commitTransaction();
            realm.close();
        }
    }

    /**
     * Ids come from Realm, not from the response, so they reflect what saveToRealm stored, or the
     * older cache when response.b was null. Facilities come straight from response.b in the order
     * received.
     */
    private void sendResult(aa7<RestaurantResponse> response,
            QuavaZaDataProvider.DataProviderCallBack<RestaurantsIdsAndFilters> listener) {
        ArrayList<Integer> restaurantsId = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        for (RealmRestaurant restaurant : realm.where(RealmRestaurant.class).findAll()) {
            restaurantsId.add(restaurant.getRid());
        }
        realm.close();
        ArrayList<String> facilities = new ArrayList<>();
        // When response or response.b is null, no facilities are added, and the listener still
        // gets onSuccess with the cached ids.
        if (response != null && response.b != null) {
            facilities.addAll(Arrays.asList(response.b.getFacilities()));
        }
        listener.onSuccess(new RestaurantsIdsAndFilters(restaurantsId, facilities.toArray(new String[0])));
    }

    @Override
    public void flushDataBase() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.delete(RealmRestaurant.class);
        realm.commitTransaction();
        realm.close();
    }

    @Override
    public void getRestaurantsIds(Object unused, final QuavaZaDataProvider.DataProviderCallBack<RestaurantsIdsAndFilters> listener) {
        Realm realm = Realm.getDefaultInstance();
        final boolean realmLocalsFound;
        // Only existence matters here, so findFirst is enough.
        if (realm.where(RealmRestaurant.class).findFirst() != null){
            realmLocalsFound = true;
        }else{
            realmLocalsFound = false;
        }
        realm.close();
        // Report the stored restaurants right away while fresh data is requested
        if(realmLocalsFound)  {
            // Because this path runs alongside the request, the listener can be called twice: once
            // with the cached ids and again after the network response.
            mMainHandler.post(() -> fetchRestaurantsIds(listener));
        }

        // Must run before the request, because it is what sets mRestaurantService on the first
        // call.
        createService();
        MarketConfiguration marketConfig = MarketConfiguration.loadMarketConfigurationPreference(mContext);
        // All three path values are lowercased, so market "SE", language "SV" and country "SE"
        // give "se", "sv" and "se".
        String market = marketConfig.getMarketId().toLowerCase();
        String country = marketConfig.getCountryCode().toLowerCase();
        String language = marketConfig.getLanguageCode().toLowerCase();
        boolean useMockAdapter = ConfigurationManager.getInstance().getBooleanForKey("restaurant.showLabRestaurant");
        // "all" is sent when the lab-restaurant flag is set, and "false" otherwise.
        String showLabRestaurants = useMockAdapter ? "all" : "false";
        mRestaurantService.getRestaurants(market, language, country, "all", showLabRestaurants, new Callback<RestaurantResponse>() {


            @Override
            public void onResponse(Call<RestaurantResponse> call, aa7<RestaurantResponse> response) {
                // Store off the main thread, then report on the main thread
                Runnable thread = () -> {
                    saveToRealm(response.b);
                    mMainHandler.post(() -> sendResult(response, listener));
                };
                // A plain thread per response keeps the Realm write off the callback's thread;
                // saveToRealm opens and closes its own Realm instance there.
                Thread t = new Thread(thread);
                t.start();
            }

            @Override
            public void onFailure(Call<RestaurantResponse> call, Throwable t) {
                // If cached ids were already posted, a network failure is not reported, so the
                // listener keeps the cached result.
                if(realmLocalsFound==false) {
                    listener.onError(new McDException(ApeRestaurantDataProvider.class.getSimpleName(), McDError.NOT_CONNECTED), t.getLocalizedMessage());
                }
            }
        });
    }

    public interface PelrabexRestaurantService {
        /**
         * The path starts with "/", so Retrofit resolves it against the host of the base URL and
         * drops any path the base URL has.
         */
        @GET("/api/locationfinder/v1/restaurants/{marketid}/{language}-{country}")
        Call<RestaurantResponse> getRestaurants(@Path("marketid") String marketid,
                                               @Path("language") String language,
                                               @Path("country") String country,
                                               @Query("key") String searchAction,
                                               @Query("acceptOffers") String searchAcceptOffers,
                                               @Query("lab") String showLabRestaurants);

    }
}
