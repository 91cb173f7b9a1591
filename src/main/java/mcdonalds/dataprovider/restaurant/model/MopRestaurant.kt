/*
 * Holds one restaurant's identity, location and address fields, and derives a Google Maps
 * navigation intent and a short zip-and-city subtitle from them.
 */
package mcdonalds.dataprovider.restaurant.model

import android.content.Intent
import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

data class MopRestaurant(
    val name: String,
    val address: String,
    val rid: Int,
    val lng: Double,
    val lat: Double,
    val zipCode: String,
    val city: String,
    val addressDisplayString: String,
    val companyTitle: String?,
    val taxId: String?
){

    fun getGoogleMapsIntent(userLocation: LatLng? = null): Intent {
        // With a user location the URL carries both saddr and daddr, so Maps routes from the user;
        // otherwise it carries only daddr. Locale.ENGLISH keeps the decimal point, e.g. 52.5
        // rather than 52,5.
        val mapsIntentUri = when {
            userLocation != null -> String.format(
                Locale.ENGLISH, "http://maps.google.com/maps?saddr=%f,%f&daddr=%f,%f",
                userLocation.latitude, userLocation.longitude, lat, lng
            )
            else -> String.format(Locale.ENGLISH, "http://maps.google.com/maps?daddr=%f,%f", lat, lng)
        }
        val uri = Uri.parse(mapsIntentUri)
        return Intent(android.content.Intent.ACTION_VIEW, uri).apply {
            setPackage("com.google.android.apps.maps")
        }
    }

    /**
     * Joins whichever of zip code and city are non-blank, e.g. "10115, Berlin"; returns null when
     * both are blank.
     */
    fun getSubText(): String? = when {
        zipCode.isNotBlank() && city.isNotBlank() -> "$zipCode, $city"
        zipCode.isNotBlank() -> zipCode
        city.isNotBlank() -> city
        else -> null
    }
}
