package mcdonalds.dataprovider.section.address;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.List;

import mcdonalds.dataprovider.AppBuildConfig;
import mcdonalds.dataprovider.QuavaZaDataProvider;
import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.restaurant.AddressSearchDataProvider;
import mcdonalds.dataprovider.restaurant.model.google.Place;
import mcdonalds.dataprovider.section.address.helper.GoogleMapsUrl;

/**
 * The class GoogleDataProviderImpl is triggered by any implementor whenever a request is made to
 * Google. This calls are related to searching places or address.
 *
 */
public class GoogleDataProviderImpl implements AddressSearchDataProvider {

    /** The queue used in the requests made to GoogleMaps api. */
    public final RequestQueue mQueue;

    /** The context, passed on to the requests. */
    public final Context mContext;

    /** The String used as Key in the request made to GoogleMaps api. */
    public final String mKey;

    /** Android Api Key chars to build the google maps api key for test mkt. */
    public static final String[] ANDROID_APIKEY_STAGE = {"YOUR_STAGE_API_KEY"};

    /** Android Api Key chars to build the google maps api key for prod mkt. */
    public static final String[] ANDROID_APIKEY_PROD = {"YOUR_PROD_API_KEY"};


    /**
     * Instantiates a new GoogleDataProviderImpl.
     * 
     * @param context the context
     * @param queue the request queue used to make the requests
     * @param marketType the build type deciding which api key is used
     */
    public GoogleDataProviderImpl(final Context context, final RequestQueue queue,
                    final AppBuildConfig.BuildType marketType) {
        mQueue = queue;
        mContext = context;
        //Based on market type will decide which api key will use
        final int ordinal = marketType.ordinal();
        // The build types at ordinals 2 and 3 use the production key
        if (ordinal != 2 && ordinal != 3) {
            mKey = getKey(ANDROID_APIKEY_STAGE);
        } else {
            mKey = getKey(ANDROID_APIKEY_PROD);
        }
    }

    /**
     * Joins the pieces in array order. If the pieces add up to an empty string, setArg leaves the
     * key parameter out of the URL.
     */
    public final String getKey(final String[] array) {
        final StringBuilder strB = new StringBuilder();
        for (String element : array) {
            strB.append(element);
        }
        return strB.toString();
    }

    @Override
    public void searchPlaces(final String input, final Object tag,
                    final QuavaZaDataProvider.DataProviderCallBack<List<Place>> callBack) {
        final VolleyResponseListener<List<Place>> response = new VolleyResponseListener<>(callBack);
        final StringBuilder urlEndPoint = new StringBuilder();
        urlEndPoint.append("https://maps.googleapis.com/maps/api/place/findplacefromtext/json");
        // Client id and signing key are null, so GoogleMapsUrl never appends client or signature
        // here. Only the key parameter is sent.
        final GoogleMapsUrl url = new GoogleMapsUrl(urlEndPoint.toString(), input, null, null,
                        MarketConfiguration.getMarketConfig().getLanguageCode(), mKey);
        // One listener serves for both success and error, so the callback receives either
        // onSuccess or onError for this request.
        final SearchPlacesRequest idsRequest = new SearchPlacesRequest(mContext, url.toString(),
                        response, response, tag);
        // The request runs asynchronously, so searchPlaces returns before the callback fires.
        mQueue.add(idsRequest);

    }
}
