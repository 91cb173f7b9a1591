/*
 * Lets a web page ask the user to pick a restaurant and returns the chosen restaurant as JSON.
 * onData checks the request flag, and selectRestaurant builds a deep-link URI and asks the
 * listener to start an activity for a result. The answer arrives in onActivityResult, which looks
 * up the returned id in the default Realm, converts it with toWebModel, serializes it with Gson
 * and sends it. Each path shown ends with sendDone, after either sendData or sendError.
 */
package mcdonalds.smartwebview.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.google.gson.GsonBuilder
import io.realm.Realm
import mcdonalds.dataprovider.QuavaZaURLHandler
import mcdonalds.dataprovider.restaurant.model.RealmRestaurant
import mcdonalds.smartwebview.SmartWebBridge
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection

class RestaurantPlugin(context: Context, callbackId: String, listener: SmartWebPlugin.SmartWebPluginListener) : SmartWebPlugin(context, callbackId, listener) {

    //region Interface
    override fun onData(data: JSONObject) {
        val filter = data.optJSONArray(JSON_KEY_FILTER)
        val requiredFilter = data.optJSONArray(JSON_KEY_REQUIRED_FILTER)

        // optBoolean gives false when the key is missing, so any request without this flag set to
        // true takes the error branch.
        if (data.optBoolean(JSON_KEY_SELECT_RESTAURANT_AND_RETURN)) {
            selectRestaurant(filter, requiredFilter)
        } else {
            sendError(createError(HttpURLConnection.HTTP_BAD_REQUEST, "Unknown request for User plugin"))
            sendDone()
        }
    }

    override fun onActivityResult(resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {
            sendError(createError(HttpURLConnection.HTTP_NOT_FOUND, "Could not retrieve restaurant, User canceled"))
            sendDone()
            return
        }
        // A missing intent or a missing restaurant extra is reported the same way as a cancel,
        // with a 404 error.
        if (null == data || !data.hasExtra(EXTRAS_KEY_RESTAURANT)) {
            sendError(createError(HttpURLConnection.HTTP_NOT_FOUND, "Could not retrieve restaurant, no restaurant id was returned"))
            sendDone()
            return
        }
        val restaurantId: Int? =
            data.extras?.getInt(EXTRAS_KEY_RESTAURANT)

        val realm = Realm.getDefaultInstance()

        // The query matches the integer id against the stored rid field and keeps only the first
        // match.
        val restaurant = realm.where(RealmRestaurant::class.java).equalTo("rid", restaurantId).findFirst()

        if (null == restaurant) {
            // The realm is closed here because this early return never reaches the close further
            // down.
            realm.close()
            sendError(createError(HttpURLConnection.HTTP_NOT_FOUND, "Could not retrieve restaurant, restaurant for id not found"))
            sendDone()
            return
        }

        // toWebModel reads the managed object's fields, so this conversion has to run before the
        // realm is closed.
        val restaurantJson = GsonBuilder().create().toJson(restaurant.toWebModel())
        sendData(JSONObject(restaurantJson))

        // The managed restaurant object is only readable while the realm is open
        realm.close()

        sendDone()
    }

    override fun onDestroy() {

    }
    //endregion

    private fun selectRestaurant(filter: JSONArray?, requiredFilter: JSONArray?) {
        // Joins the array values with commas, so ["a","b"] becomes "a,b", and an empty array gives
        // an empty string that the check below leaves out of the URI.
        val requiredFilters = requiredFilter?.let { array ->
            (0 until array.length()).joinToString(",") { array.getString(it) }
        }

        val filters = filter?.let { array ->
            (0 until array.length()).joinToString(",") { array.getString(it) }
        }

        val uri = StringBuilder()
        uri.append(QuavaZaURLHandler.getPathWithScheme(QuavaZaURLHandler.McDPath.RESTAURANT_ACTIVITY_PATH))
        // With both filters set, the URI ends in
        // ?mode=select_restaurant&request=9753&filter=a,b&requiredFilter=c.
        uri.append("?mode=select_restaurant&request=$SELECT_REQUEST_CODE")

        if(!filters.isNullOrEmpty()) {
            uri.append("&filter=$filters")
        }

        if(!requiredFilters.isNullOrEmpty()) {
            uri.append("&requiredFilter=$requiredFilters")
        }

        mListener?.requestActivityForResult(this, uri.toString(), SELECT_REQUEST_CODE)
    }

    companion object {
        const val NAME = "restaurant"

        /**
         * Sent both in the URI and to the listener, so the two must stay the same value.
         */
        private const val SELECT_REQUEST_CODE = 9753

        private const val JSON_KEY_FILTER = "filter"
        private const val JSON_KEY_REQUIRED_FILTER = "requiredFilters"
        private const val JSON_KEY_SELECT_RESTAURANT_AND_RETURN = "selectRestaurantAndReturn"

        private const val EXTRAS_KEY_RESTAURANT = "restaurant"

        fun createError(errorCode: Int, errorMessage: String): SmartWebBridge.Error {
            return object : SmartWebBridge.Error {
                override val code = errorCode
                override val message = errorMessage
            }
        }
    }
}
