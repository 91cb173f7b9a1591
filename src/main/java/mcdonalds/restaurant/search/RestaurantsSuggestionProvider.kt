/*
 * Supplies search suggestions that combine stored recent queries with matching restaurants from
 * the local Realm store. The parent provider returns the recent entries, then each stored
 * restaurant is filtered on configurable fields and turned into a row laid out as COLUMNS, and the
 * two cursors are merged into one result.
 */
package mcdonalds.restaurant.search

import android.content.Intent
import android.content.SearchRecentSuggestionsProvider
import android.database.Cursor
import android.database.MatrixCursor
import android.database.MergeCursor
import android.net.Uri
import android.provider.BaseColumns
import androidx.annotation.DrawableRes
import com.AppProperties
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ralnotra.quavaza.R
import io.realm.Realm
import io.realm.RealmResults
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.MarketConfiguration
import mcdonalds.dataprovider.restaurant.model.RealmRestaurant
import java.util.ArrayList
import java.util.Locale

class RestaurantsSuggestionProvider : SearchRecentSuggestionsProvider() {

    init {
        // The authority comes from app properties, and mode 1 is the parent's queries-only
        // database mode.
        setupSuggestions(AppProperties.values["restaurant_suggestion_provider_authority"] as String?, 1)
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        // The typed text comes from the first selection argument, and a null argument array fails
        // here.
        val query = selectionArgs!![0]
        if (query.isEmpty()) {
            return null
        }
        val results = super.query(uri, projection, selection, selectionArgs, sortOrder)
        val callsCursor = MatrixCursor(COLUMNS)
        val realm = Realm.getDefaultInstance()
        val restaurants = realm.where(RealmRestaurant::class.java).findAll()
        try {
            // Any exception while filtering is caught, and the rows added before it stay in the
            // cursor.
            filterRestaurants(restaurants, query).forEachIndexed { index, restaurant ->
                callsCursor.addRow(buildSuggestionRow(index, restaurant))
            }
        } catch (e: Exception) {
        }
        val cursor: Cursor = MergeCursor(arrayOf<Cursor?>(results, callsCursor))
        // Realm can be closed here because each row already holds plain copied values rather than
        // live Realm objects.
        realm.close()
        return cursor
    }


    fun buildSuggestionRow(index: Int, restaurant: RealmRestaurant): Array<Any> {
        val packageName = context!!.packageName
        @DrawableRes val icon: Int = when (MarketConfiguration.mainTheme) {
            MarketConfiguration.COLOR.RED -> R.drawable.restaurant_pin_selected_red
            else -> R.drawable.restaurant_pin_selected_green
        }
        // Values follow COLUMNS order, so index 0 and rid 42 give the row "1", icon URI, name, 0,
        // 0, "42", ACTION_VIEW, and the restaurant id travels as intent extra data.
        return arrayOf(
                "1"
                , Uri.parse("android.resource://$packageName/$icon")
                , restaurant.name
                , index
                , index
                , "${restaurant.rid}"
                , Intent.ACTION_VIEW)
    }

    companion object {
        @JvmStatic
        fun filterRestaurants(restaurants: RealmResults<RealmRestaurant>, query: String) : ArrayList<RealmRestaurant> {
            val filteredRestaurants = ArrayList<RealmRestaurant>()
            // Reads the configured field names as a JSON array and falls back to an empty array
            // when the key is absent.
            val filters = ConfigurationManager.getInstance().getJsonArrayFromKey("restaurant.searchParameters") ?: "[]"
            val cities:  List<String> = Gson().fromJson(filters, object : TypeToken<List<String>>() {}.type)
            // an empty parameter list means every field is searched
            val searchByAddress = cities.isEmpty() || cities.contains("address")
            val searchByName = cities.isEmpty() || cities.contains("name")
            val searchByZipCode = cities.isEmpty() || cities.contains("zipCode")
            val searchByCity = cities.isEmpty() || cities.contains("city")
            restaurants.forEach {
                // Selected non-empty fields are joined with no separator, in the order address,
                // city, name, zip code; with only name and city configured, city Oslo and name
                // Sentrum give OsloSentrum, which the query losen matches across the join.
                var concat = if (searchByAddress && it.address.isNotEmpty()) it.address else ""
                if (searchByCity && it.city.isNotEmpty()) concat += it.city
                if (searchByName && it.name.isNotEmpty()) concat += it.name
                if (searchByZipCode && it.zipcode.isNotEmpty()) concat += it.zipcode
                // Matching ignores case using the default locale, and restaurants without mobile
                // ordering are never returned.
                if (concat.lowercase(Locale.getDefault()).contains(query.lowercase(Locale.getDefault()))
                        && it.isMobileOrderingEnabled) {
                    filteredRestaurants.add(it)
                }
            }
            return filteredRestaurants
        }

        @JvmField
        val COLUMNS = arrayOf("suggest_format", "suggest_icon_1", "suggest_text_1", BaseColumns._ID,
                "suggest_intent_query", "suggest_intent_extra_data", "suggest_intent_action")
    }
}
