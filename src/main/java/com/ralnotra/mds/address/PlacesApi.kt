/*
 * Wraps Places autocomplete and Place Details, last known device location, and the delivery
 * service's geocoding and address search behind suspend functions. The Places and location clients
 * are built lazily on first use, and Places is initialized with a key from manifest metadata if it
 * is not yet initialized. One mutable session token state links autocomplete to getPlace:
 * predictions attach the token only when the address provider config is "placesdetail", and
 * getPlace reuses or creates it, finalizes it on success, then starts a new one. Location methods
 * throw when there is no last location or no place, while delivery-backed methods return nullable
 * results through getOrNull.
 */
package com.ralnotra.mds.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import androidx.annotation.RequiresPermission

import app.gmal.mop.mcd.delivery.Delivery

import com.aldabex.mobile.fortersdk.AldabexSDK
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeRequest
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.core.utils.getOrNull

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.tasks.await

import mcdonalds.core.extension.toLatLng
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_addressProvider_result

@ExperimentalCoroutinesApi
class PlacesApi(
    private val context: Context,
    private val config: ConfigurationManager,
    private val delivery: Delivery
) {
    /**
     * A missing meta-data bundle or key falls through to orEmpty instead of throwing.
     */
    private val placesApiKey: String by lazy {
        context.packageManager
            .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData
            ?.getString("com.google.android.geo.API_KEY")
            .orEmpty()
    }
    private val placesClient: PlacesClient by lazy {
        // Places initialization is process-wide, so the check stops a second PlacesApi instance
        // from initializing it again.
        if (!Places.isInitialized()) {
            Places.initializeWithNewPlacesApiEnabled(this.context, placesApiKey)
        }
        Places.createClient(this.context)
    }
    private val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this.context)
    }

    /**
     * See [AutocompleteSessionTokenState] for more info.
     *
     * Reuse the token for findAutocompletePredictions and the following getPlace.
     */
    private var sessionTokenState: AutocompleteSessionTokenState = AutocompleteSessionTokenState.Uninitialized

    suspend fun findAutocompletePredictions(userQuery: String): List<AutocompletePrediction> {
        // Config is read on every call, so a change applies to the next query.
        val useGoogleGeocode = config.delivery_addressProvider_result == "placesdetail"
        return placesClient.awaitFindAutocompletePredictions {
            // Place details follow the predictions, so both share the session token
            if (useGoogleGeocode) {
                // generateNewToken keeps an Ongoing token, so successive queries while typing
                // share one token. The cast relies on that call having just left the state
                // Ongoing.
                generateNewToken()
                setSessionToken((sessionTokenState as AutocompleteSessionTokenState.Ongoing).token)
            }
            setQuery(userQuery)
        }.autocompletePredictions
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun findCurrentLocation(): LatLng {
        // lastLocation yields null when no location is cached, which becomes an exception here.
        val location = fusedLocationClient.lastLocation.await()
            ?: throw Exception("No last known location available")
        // Every location found is reported to AldabexSDK before being converted.
        AldabexSDK.getInstance().onLocationChanged(location)
        return location.toLatLng()
    }

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun findCurrentPlace(): GeocodeResults {
        val location = findCurrentLocation()
        // Uses the Google geocode request variant, unlike the GIS variant in
        // getResultsFromGisGeolocation.
        val request = GeocodeRequest.GoogleLocationByLatLng(location.latitude, location.longitude)
        return getResultsFromGeolocation(request)
            ?: throw Exception("No place found at location=$location")
    }

    /**
     * Creates a new token unless one is ongoing, so that the same token is used for the sequence
     * findAutocompletePredictions -> getPlace.
     */
    fun generateNewToken() {
        // Both Uninitialized and Finalized lead to a fresh token. For example, right after
        // getPlace finalizes, this creates a new Ongoing token.
        if (sessionTokenState !is AutocompleteSessionTokenState.Ongoing) {
            val token = AutocompleteSessionToken.newInstance()
            sessionTokenState = AutocompleteSessionTokenState.Ongoing(token)
        }
    }

    /**
     * Invokes "Place Details"
     */
    suspend fun getPlace(
        placeId: String
    ): Place {
        // The same source goes to the request and to await, so cancelling the coroutine also
        // cancels the Places task.
        val cancellationTokenSource = CancellationTokenSource()

        // Creates a token if autocomplete did not, for example when the config is not
        // "placesdetail".
        generateNewToken()

        val request = FetchPlaceRequest
            .builder(placeId, placeFields)
            .setSessionToken((sessionTokenState as AutocompleteSessionTokenState.Ongoing).token)
            .setCancellationToken(cancellationTokenSource.token)
            .build()

        return placesClient
            .fetchPlace(request)
            .await(cancellationTokenSource)
            .place.also {
                // Runs only when fetchPlace succeeds. If it throws, the state stays Ongoing and
                // the same token is reused on the next call.
                sessionTokenState = AutocompleteSessionTokenState.Finalized

                // Generate new place API token on finalize
                generateNewToken()
            }
    }

    /**
     * Google and GIS lookups both go through fetchGeocodeResultsByService. getOrNull turns a
     * failed result into null.
     */
    suspend fun getResultsFromGeolocation(
        geocodeRequest: GeocodeRequest
    ): GeocodeResults? = delivery.fetchGeocodeResultsByService(geocodeRequest).getOrNull()

    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun getResultsFromGisGeolocation(): GeocodeResults? {
        val location = findCurrentLocation()
        val request = GeocodeRequest.GisLocationByLatLng(location.latitude, location.longitude)
        return delivery.fetchGeocodeResultsByService(request).getOrNull()
    }

    suspend fun getSearchAddressListFromGis(
        query: String
    ): List<DeliverySearchAddressData>? = delivery.fetchGisSearchAddressList(query).getOrNull()

    companion object {
        // Only these fields are requested, so the returned Place carries just ID, display name,
        // location, formatted address and address components.
        private val placeFields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )
    }
}
