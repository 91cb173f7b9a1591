/*
 * Wraps the Google Places SDK to search address predictions and fetch one place's details, mapping
 * the results into SearchAddressData and PlaceDetail. The sessionTokenState field links both
 * calls: each starts an Ongoing token when none is ongoing, and predictions send that token only
 * when asked. getPlace always sends the token and then marks it Finalized, so the next call opens
 * a new session. initialize should run before either suspend call, because the lazily built client
 * needs an initialized SDK.
 */
package com.ralnotra.mobileapp.providers.places

import android.content.Context
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.ktx.api.net.awaitFindAutocompletePredictions
import com.ralnotra.core.geolocation.PlaceDetail
import com.ralnotra.core.geolocation.SearchAddressData
import com.ralnotra.mds.R
import com.ralnotra.provider.places.PlacesProvider
import kotlinx.coroutines.tasks.await

class PlacesProviderImpl(private val context: Context) : PlacesProvider {

    private val placesClient by lazy {
        Places.createClient(context)
    }

    private var sessionTokenState: AutocompleteSessionTokenState =
        AutocompleteSessionTokenState.Uninitialized

    companion object {
        /**
         * getPlace reads exactly these five fields from the fetched place.
         */
        private val placeFields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS,
            Place.Field.ADDRESS_COMPONENTS
        )
    }

    override fun isInitialized(): Boolean = Places.isInitialized()

    /**
     * A null key falls back to the key in the app's string resources.
     */
    override fun initialize(apiKey: String?) {
        Places.initializeWithNewPlacesApiEnabled(
            context, apiKey ?: context.getString(R.string.mds_address_gcp_api_key)
        )
    }

    override suspend fun findAutocompletePredictions(
        query: String,
        countries: List<String>,
        isSessionTokenRequired: Boolean
    ): List<SearchAddressData> {
        // Blank input returns no predictions before any token is created or any SDK call is made.
        if (query.isBlank()) return emptyList()

        // Creates a new session token when none is ongoing
        if (sessionTokenState !is AutocompleteSessionTokenState.Ongoing) {
            val token = AutocompleteSessionToken.newInstance()
            sessionTokenState = AutocompleteSessionTokenState.Ongoing(token)
        }

        val response = placesClient.awaitFindAutocompletePredictions {
            this.query = query
            setCountries(countries)
            // Without the flag no token is sent, but the one created above stays Ongoing for a
            // later getPlace.
            if (isSessionTokenRequired) this.sessionToken = requireSessionToken()
        }

        // Passing null applies no styling, so only the plain text is kept.
        val predictions = response.autocompletePredictions.map {
            SearchAddressData(
                placeId = it.placeId,
                addressName = it.getPrimaryText(null).toString(),
                addressDescription = it.getSecondaryText(null).toString()
            )
        }

        return predictions
    }

    override suspend fun getPlace(placeId: String): PlaceDetail {
        // Creates a new session token when none is ongoing
        if (sessionTokenState !is AutocompleteSessionTokenState.Ongoing) {
            val token = AutocompleteSessionToken.newInstance()
            sessionTokenState = AutocompleteSessionTokenState.Ongoing(token)
        }

        val cancellationTokenSource = CancellationTokenSource()

        val request = FetchPlaceRequest.builder(
            placeId,
            placeFields
        ).setSessionToken(requireSessionToken())
            .setCancellationToken(cancellationTokenSource.token)
            .build()

        // This await cancels the source if the coroutine is cancelled, which stops the SDK
        // request.
        val place = placesClient.fetchPlace(request).await(cancellationTokenSource).place
        // Reached only on success; a failed fetch throws and leaves the token Ongoing for the next
        // call.
        sessionTokenState = AutocompleteSessionTokenState.Finalized

        // A place without a location maps to 0.0, 0.0.
        val latLng = SearchAddressData.LatLng(
            lat = place.location?.latitude ?: 0.0,
            lng = place.location?.longitude ?: 0.0
        )

        // City is the first component typed "locality", or empty when none matches or the
        // components are null.
        val city = place.addressComponents?.asList()?.find {
            it.types.contains("locality")
        }?.name.orEmpty()

        return PlaceDetail(
            placeId = place.id.orEmpty(),
            displayName = place.displayName.orEmpty(),
            formattedAddress = place.formattedAddress.orEmpty(),
            city = city,
            location = latLng
        )
    }

    override fun deInitialize() {
        Places.deinitialize()
    }

    /**
     * Throws IllegalStateException unless a token is Ongoing; both callers set one just before
     * calling it.
     */
    private fun requireSessionToken(): AutocompleteSessionToken {
        return (sessionTokenState as? AutocompleteSessionTokenState.Ongoing)?.token
            ?: error("Expected an ongoing session token, but was $sessionTokenState")
    }
}
