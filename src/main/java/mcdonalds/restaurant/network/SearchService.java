/*
 * IntentService that looks up a place from free text. It reads "LOCATION_EXTRA", resets the
 * results, clears the repository's pending requests and queues a Places findPlace call with input
 * type "textquery" and fields "formatted_address,geometry". The call also carries an API key and
 * the market's language code, and its response goes to a PlacesResponseHandler wrapping a
 * SearchCallback. The key comes from the delivery configuration, with a string resource as
 * fallback.
 */
package mcdonalds.restaurant.network;

import android.app.IntentService;
import android.content.Intent;
import android.os.BaseBundle;

import com.PlacesService;
import com.google.android.material.badge.ExperimentalBadgeUtils;
import com.PlacesResponseHandler;
import com.PlacesDataProvider;
import com.SearchCallback;
import com.EmptyLists;
import com.ralnotra.quavaza.R;
import com.PlacesProvider;
import com.RestaurantRepository;
import com.ua3;

import java.util.ArrayList;

import mcdonalds.dataprovider.ConfigurationManager;
import mcdonalds.dataprovider.DataProviders;
import mcdonalds.dataprovider.MarketConfiguration;
import mcdonalds.dataprovider.config.DeliveryKt;

@ExperimentalBadgeUtils
public class SearchService extends IntentService {
    public ArrayList results = new ArrayList();

    public SearchService() {
        super("SearchService");
    }

    @Override // android.app.IntentService
    public final void onHandleIntent(Intent intent) {
        BaseBundle extras = intent.getExtras();
        intent.toString();
        // The intent must carry extras, or this throws NullPointerException. An empty bundle skips
        // the search entirely.
        if (!extras.isEmpty()) {
            String string = extras.getString("LOCATION_EXTRA");
            // Results are reset to the shared empty list before each search.
            this.results = EmptyLists.list;
            RestaurantRepository.get(this).getClass();
            RestaurantRepository.pendingRequests.clear();
            PlacesProvider placesProvider = DataProviders.get(PlacesProvider.class);
            SearchCallback searchCallback = new SearchCallback(this);
            PlacesDataProvider placesDataProvider = (PlacesDataProvider) placesProvider;
            placesDataProvider.getClass();
            String apiKey = DeliveryKt.getDelivery_addressProvider_androidKey(ConfigurationManager.Companion.getInstance());
            // The configured key takes precedence; the resource is read only when configuration
            // returns null.
            if (apiKey == null) {
                apiKey = placesDataProvider.context.getString(R.string.mds_address_gcp_api_key);
                ua3.h(apiKey, "context.getString(R.stri\u2026.mds_address_gcp_api_key)");
            }
            MarketConfiguration marketConfig = MarketConfiguration.Companion.getMarketConfig();
            String languageCode;
            // A missing market configuration and a missing language code both fall back to an
            // empty language string.
            if (marketConfig == null || (languageCode = marketConfig.getLanguageCode()) == null) {
                languageCode = "";
            }
            // The query is queued, not awaited, so its result reaches SearchCallback through
            // PlacesResponseHandler after this method returns. A null search text is sent as an
            // empty input.
            Object value = placesDataProvider.service.getValue();
            ua3.h(value, "<get-service>(...)");
            ((PlacesService) value)
                    .findPlace(string == null ? "" : string, apiKey, languageCode, "textquery",
                            "formatted_address,geometry").enqueue(new PlacesResponseHandler(searchCallback));
        }
    }

    @Override // android.app.IntentService, android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        return super.onStartCommand(intent, i, i2);
    }
}
