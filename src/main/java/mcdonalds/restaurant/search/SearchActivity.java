/*
 * Runs a restaurant search screen that either hands a chosen restaurant back to its caller or
 * starts a background search. Both the first intent and any later one go through handleIntent. An
 * intent carrying EXTRA_DATA_KEY ends the activity with result 2002 and the parsed id. Any other
 * intent saves its query as a recent suggestion and starts SearchService with it. The receiver and
 * the last service intent are kept as fields so that onDestroy can release them.
 */
package mcdonalds.restaurant.search;

import android.app.SearchManager;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.SearchRecentSuggestions;
import android.view.MenuItem;

import com.ActionReceiver;
import com.AppProperties;
import com.BaseActivity;
import com.SearchCallbacks;
import com.ad4;

import mcdonalds.restaurant.network.SearchService;

/**
 * Activity for searching restaurants.
 */
public class SearchActivity extends BaseActivity implements SearchCallbacks {
    public final ActionReceiver searchReceiver = new ActionReceiver(8, this);
    /**
     * Holds only the most recently started search service intent. It is null before the first
     * search and after onDestroy has stopped it.
     */
    public Intent serviceIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    public final void onDestroy() {
        if (null != searchReceiver) {
            ad4.a(SearchActivity.this).d(searchReceiver);
        }

        if (null != serviceIntent) {
            stopService(serviceIntent);
            serviceIntent = null;
        }

        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Later searches reach the running activity here rather than through onCreate, so both
        // paths share handleIntent.
        handleIntent(intent);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up button closes the screen without setting a result, unlike the path for a chosen
        // suggestion.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void handleIntent(Intent intent) {
        String dataIntent = intent.getStringExtra(SearchManager.EXTRA_DATA_KEY);

        if (null != dataIntent) {
            // Throws NumberFormatException if the extra is not a decimal integer; for example "42"
            // becomes 42, but "abc" fails before any result is set.
            int restaurantId = Integer.parseInt(dataIntent);
            Intent data = new Intent();
            data.putExtra("RESTAURANT_EXTRAS", restaurantId);
            setResult(2002, data);
            finish();
        } else {
            IntentFilter filter =
                    new IntentFilter("SEARCH_RESTAURANT_ACTION");
            // Each search intent calls d with the receiver before b registers it with the filter,
            // the same d call that onDestroy makes.
            ad4.a(SearchActivity.this).d(searchReceiver);
            ad4.a(SearchActivity.this).b(
                    searchReceiver, filter);
            String query = intent.getStringExtra(SearchManager.QUERY);

            SearchRecentSuggestions suggestions = new SearchRecentSuggestions(this,
                    (String) AppProperties.values.get("restaurant_suggestion_provider_authority"),
                    1);
            suggestions.saveRecentQuery(query, null);
            serviceIntent = new Intent(SearchActivity.this, SearchService.class);
            serviceIntent.putExtra("LOCATION_EXTRA", query);
            startService(serviceIntent);
        }
    }
}
