/*
 * Turns place and geocode lookups into flat maps from address type to text, and passes those maps
 * to Delivery's save and update calls together with a place id and coordinates. It also reads
 * checkout text and icons from an address's market components. The SelectedPlace overloads prefer
 * a map-pin position over the place's own position, and they return null when no id or position is
 * available. Restaurant comments are kept in one file-level variable that every Delivery receiver
 * shares, and onOrderSuccess clears it. Search predictions become DeliverySearchAddressData, which
 * can then be turned into a GeocodeResults with a random place id.
 */
package com.ralnotra.mds

import android.location.Location
import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.ralnotra.core.geolocation.DeliverySearchAddressData
import com.ralnotra.core.geolocation.GeocodeResults
import com.ralnotra.mds.address.models.SelectedPlace
import com.ralnotra.mds.address.models.getLatLng
import com.ralnotra.mds.address.models.isNotNull
import com.ralnotra.mds.address.models.toAddressElements
import mcdonalds.dataprovider.ConfigurationManager
import mcdonalds.dataprovider.config.delivery_enableGisAddressSelection
import mcdonalds.dataprovider.resources.RemoteStringHelper
import java.util.UUID

const val CURRENT_LOCATION_COUNTRY_KR = "KR"

/**
 * Values passed as locationProviderId; getLocationProviderId chooses between these two.
 */
const val LOCATION_PROVIDER_GOOGLE_API = "google-places-api"
const val LOCATION_PROVIDER_GIS_API = "gis-api"

/**
 * Checks only that each key is present, so a key whose value is null still counts. An empty keys
 * list returns true.
 */
fun Place.hasAddressComponentKeys(keys: List<String>): Boolean {
    val elements = this.toAddressElements()
    return elements.keys.containsAll(keys)
}

/**
 * Later entries win when maps are added, so a component typed "formatted_address" is always
 * replaced by formattedAddress. When two components share a type, toMap keeps the last one. A
 * component with types [route, street] and name "Main St" adds two entries with the same text.
 */
fun Place.toAddressElements(): Map<String, String?> = mapOf(
    "name" to (this.displayName ?: "")
) + (addressComponents?.asList() ?: emptyList())
    .map { component ->
        component.types.map { type -> type to component.name }
    }
    .flatten()
    .toMap() + ("formatted_address" to formattedAddress)


fun GeocodeResults.hasAddressComponentKeys(keys: List<String>): Boolean {
    val elements = this.toAddressElements()
    return elements.keys.containsAll(keys)
}

/**
 * initialGeocodeResultMap is added after baseAddressMap, so its components override ones of the
 * same type. If base has locality "A" and the initial result has locality "B", the result holds
 * "B".
 */
fun GeocodeResults.toAddressElements(): Map<String, String?> {
    val baseAddressMap = this.addressComponents.map { component ->
        component.types.map { type -> type to component.longName.orEmpty() }
    }.flatten().toMap()

    // Prefers the initial result's formatted address, falls back to this result's, and uses ""
    // when both are null.
    val extraAddressMap = mapOf(
        "formatted_address" to
                (this.initialGeocodeResult?.formattedAddress ?: this.formattedAddress).orEmpty()
    )

    val initialGeocodeResultMap: Map<String, String?> =
        this.initialGeocodeResult?.addressComponents?.map { component ->
            component.types.map { type -> type to component.longName.orEmpty() }
        }?.flatten()?.toMap().orEmpty()

    return baseAddressMap + initialGeocodeResultMap + extraAddressMap
}

/**
 * Returns null when selectedPlace fails isNotNull, when neither place.id nor results.placeId
 * exists, or when neither the pin nor the place yields a position. place.id takes precedence over
 * results.placeId.
 */
fun Delivery.saveAddress(
    selectedPlace: SelectedPlace,
    mapPinLatLng: LatLng? = null,
    options: Map<String, String> = emptyMap(),
    locationProviderId: String
): MCMAddress? {
    if (selectedPlace.isNotNull()) {
        val placeId: String? = selectedPlace.place?.id
            ?: selectedPlace.results?.placeId
        val latLng: LatLng? = mapPinLatLng ?: selectedPlace.getLatLng()
        if (placeId != null && latLng != null) {
            return this.saveAddress(
                locationId = placeId,
                locationProviderId = locationProviderId,
                lat = latLng.latitude,
                lng = latLng.longitude,
                addressMarketComponents = options,
                addressElements = selectedPlace.toAddressElements()
            )
        }
    }

    return null
}

/**
 * Follows the same null rules and precedence as saveAddress, but targets the existing addressId.
 */
fun Delivery.updateAddress(
    addressId: String,
    selectedPlace: SelectedPlace,
    mapPinLatLng: LatLng? = null,
    options: Map<String, String> = emptyMap(),
    locationProviderId: String
): MCMAddress? {
    if (selectedPlace.isNotNull()) {
        val placeId: String? = selectedPlace.place?.id
            ?: selectedPlace.results?.placeId
        val latLng: LatLng? = mapPinLatLng ?: selectedPlace.getLatLng()
        if (placeId != null && latLng != null) {
            return this.updateAddress(
                addressId = addressId,
                locationId = placeId,
                locationProviderId = locationProviderId,
                lat = latLng.latitude,
                lng = latLng.longitude,
                addressMarketComponents = options,
                addressElements = selectedPlace.toAddressElements()
            )
        }
    }

    return null
}

/**
 * Never returns null. It keeps the stored locationId and addressElements. Latitude and longitude
 * both come from the pin when one is given, otherwise both come from the stored address.
 */
fun Delivery.updateAddress(
    addressId: String,
    address: MCMAddress,
    mapPinLatLng: LatLng?,
    options: Map<String, String> = emptyMap(),
    locationProviderId: String
): MCMAddress {
    return this.updateAddress(
        addressId = addressId,
        locationId = address.locationId,
        locationProviderId = locationProviderId,
        lat = mapPinLatLng?.latitude ?: address.lat,
        lng = mapPinLatLng?.longitude ?: address.lng,
        addressMarketComponents = options,
        addressElements = address.addressElements
    )
}

fun getLocationProviderId(config: ConfigurationManager): String {
    return if (config.delivery_enableGisAddressSelection) {
        LOCATION_PROVIDER_GIS_API
    } else {
        LOCATION_PROVIDER_GOOGLE_API
    }
}

/**
 * These readers return null when the key is absent from addressMarketComponents.
 */
val MCMAddress.fieldAddressRemarks: String?
    get() = addressMarketComponents["address_remarks"]

val MCMAddress.fieldDeliveryApartment: String?
    get() = addressMarketComponents["house_number"]

val MCMAddress.fieldDeliveryInstructions: String?
    get() = addressMarketComponents["delivery_instruction"]

/**
 * Resets the shared comments so they do not carry over to the next order.
 */
fun Delivery.onOrderSuccess() {
    commentsForRestaurant = null
}

/**
 * A single value for the whole process, not one per Delivery instance. It lasts until it is set
 * again or onOrderSuccess runs.
 */
private var restaurantComments: String? = null

var Delivery.commentsForRestaurant: String?
    get() = restaurantComments
    set(value) {
        restaurantComments = value
    }

/**
 * Only three instruction codes get their own title. Any other value, null included, gets the
 * generic instructions title.
 */
fun MCMAddress.checkoutLine1(translations: RemoteStringHelper): String {
    return translations.get(
        when (fieldDeliveryInstructions) {
            "LEAVEATDOOR" -> R.string.order_delivery_map_leave_at_door_title
            "MEETATDOOR" -> R.string.order_delivery_map_meet_at_door_title
            "MEETOUTSIDE" -> R.string.order_delivery_map_meet_outside_title
            else -> R.string.order_confirm_delivery_instructions
        }
    )
}

/**
 * Joins every market component except the instruction with ", ", in the map's iteration order. For
 * example, house_number "12B" and address_remarks "gate" give "12B, gate". Blank output, such as
 * when no other component exists, falls back to the add-instructions prompt.
 */
fun MCMAddress.checkoutLine2(translations: RemoteStringHelper): String {
    return addressMarketComponents
        .filter { it.key != "delivery_instruction" }
        .values
        .joinToString(transform = { it })
        .ifBlank { null }
        ?: translations.get(R.string.delivery_add_delivery_instructions)
}

/**
 * Uses the same codes as checkoutLine1, with a generic icon for anything else.
 */
val MCMAddress.checkoutIcon: Int
    get() = when (fieldDeliveryInstructions) {
        "LEAVEATDOOR" -> R.drawable.ic_di_leave_at_door_32
        "MEETATDOOR" -> R.drawable.ic_di_meet_at_door_32
        "MEETOUTSIDE" -> R.drawable.ic_di_meet_outside_32
        else -> R.drawable.ic_delivery_instructions_32
    }

/**
 * toInt truncates the distance, so 100.9 m becomes 100. A limit of 100 then counts as inside,
 * because only a strictly greater distance is outside.
 */
fun MCMAddress.isOutsideDeliveryRadius(
    location: LatLng,
    distance: Int
): Boolean {
    // distanceBetween writes the metre distance into element 0 and rejects an empty array, so one
    // slot is enough here.
    val distances = FloatArray(1)
    Location.distanceBetween(
        lat, lng,
        location.latitude, location.longitude, distances
    )
    val distanceInMeters = distances[0].toInt()
    return distanceInMeters > distance
}

/**
 * Passing null as the style returns plain text without highlighting.
 */
fun List<AutocompletePrediction>.toDeliverySearchAddressData(): List<DeliverySearchAddressData> =
    map { prediction ->
        DeliverySearchAddressData(
            placeId = prediction.placeId,
            addressName = prediction.getPrimaryText(null).toString(),
            addressDescription = prediction.getSecondaryText(null).toString()
        )
    }

/**
 * Builds four fixed components: the name as streetname, the description as suburb, the city, and a
 * country fixed to CURRENT_LOCATION_COUNTRY_KR. Each call creates a new random placeId, so
 * converting the same data twice gives different ids.
 */
fun DeliverySearchAddressData.toGeocodeResults(location: DeliverySearchAddressData.LatLng): GeocodeResults =
    GeocodeResults(
        addressName,
        addressDescription,
        mutableListOf(
            GeocodeResults.GeocodeAddressComponents(
                shortName = addressName,
                longName = addressName,
                types = listOf("streetname")
            ),
            GeocodeResults.GeocodeAddressComponents(
                shortName = addressDescription,
                longName = addressDescription,
                types = listOf("suburb")
            ),
            GeocodeResults.GeocodeAddressComponents(
                shortName = city,
                longName = city,
                types = listOf("city")
            ),
            GeocodeResults.GeocodeAddressComponents(
                shortName = CURRENT_LOCATION_COUNTRY_KR,
                longName = CURRENT_LOCATION_COUNTRY_KR,
                types = listOf("country")
            )
        ),
        location = GeocodeResults.LatLng(location.lat, location.lng),
        placeId = UUID.randomUUID().toString()
    )
