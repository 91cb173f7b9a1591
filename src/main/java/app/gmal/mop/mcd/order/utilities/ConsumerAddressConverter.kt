/*
 * Converts an MCMAddress into a ConsumerAddressRequest by one of two mappings, chosen by location
 * provider. build sends google-places-api addresses, and Geocoding addresses that carry a
 * displayName or name element, through the formatter mapping. It sends all others through the
 * conventional mapping. The formatter mapping builds one text from the configured element keys,
 * normalizes it, and fills a missing street, country or city with placeholder text, so it always
 * yields a request. The conventional mapping yields null unless streetname, country and city are
 * all present. Both mappings encode market components as key-sorted JSON, used as extended data
 * when no extendedData element exists.
 */
package app.gmal.mop.mcd.order.utilities

import app.gmal.mop.mcd.delivery.clientmodels.MCMAddress
import app.gmal.mop.mcd.delivery.utils.buildStreetNameFormatter
import app.gmal.mop.mcd.delivery.utils.toNormalizedAddress
import com.ralnotra.core.utils.isNotNullOrEmpty
import com.ralnotra.repository.account.datasources.models.ConsumerAddressRequest
import com.ralnotra.repository.account.datasources.models.GpsCoordinates
import com.ralnotra.repository.account.datasources.models.Location
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class ConsumerAddressConverter(
    val address: MCMAddress,
    val streetNameFormattedElements: List<String>,
) {
    /**
     * Only the conventional branch can return null; the other two branches always produce a
     * request.
     */
    fun build(): ConsumerAddressRequest? {
        // A name counts only when the element is non-null and non-empty, so an empty displayName
        // falls back to checking name.
        val hasName =
            address.addressElements["displayName"].isNotNullOrEmpty() ||
                address.addressElements["name"].isNotNullOrEmpty()
        return when {
            address.locationProviderId == "google-places-api" ->
                address.toConsumerAddressRequest(streetNameFormattedElements)

            // A Geocoding address with neither name element falls through to the conventional
            // mapping and can therefore yield null.
            address.locationProviderId == "Geocoding" && hasName ->
                address.toConsumerAddressRequest(streetNameFormattedElements)

            else -> address.conventionalConsumerAddressRequest
        }
    }

    private val MCMAddress.conventionalConsumerAddressRequest: ConsumerAddressRequest?
        get() {
            val marketComponents =
                if (addressMarketComponents.isEmpty()) {
                    null
                } else {
                    // Sorting by key makes the JSON independent of map order: components with keys
                    // b then a encode with a first.
                    Json.encodeToString(addressMarketComponents.toList().sortedBy { it.first }.toMap())
                }
            // Street name, country and city are required; without any of them no request is built
            val mandatoryFields =
                try {
                    // Any one missing key makes its !! throw, which the catch turns into null,
                    // e.g. an address with streetname and country but no city.
                    listOf(
                        addressElements["streetname"]!!,
                        addressElements["country"]!!,
                        addressElements["city"]!!,
                    )
                } catch (e: NullPointerException) {
                    null
                }
            return if (mandatoryFields == null) {
                null
            } else {
                // A non-null mandatoryFields means all three keys were found, so the !! reads
                // below succeed.
                ConsumerAddressRequest(
                    addressLine1 = addressElements["streetname"]!!,
                    country = addressElements["country"]!!,
                    city = addressElements["city"]!!,
                    locality = addressElements["suburb"],
                    county = addressElements["county"],
                    postcode = addressElements["postal_code"] ?: addressElements["postcode"],
                    phoneNumber = addressElements["phoneNumber"],
                    gpsCoordinates =
                        GpsCoordinates(
                            lat = address.lat,
                            long = address.lng,
                        ),
                    location =
                        Location(
                            locationId = address.locationId,
                            locationProviderId = address.locationProviderId,
                        ),
                    addressType = addressElements["addressType"],
                    extendedData = addressElements["extendedData"] ?: marketComponents,
                )
            }
        }

    /**
     * Unlike the conventional mapping, this never returns null; street, country, city, postcode
     * and county come from the normalized address.
     */
    private fun MCMAddress.toConsumerAddressRequest(
        streetNameFormattedElements: List<String>
    ): ConsumerAddressRequest {
        val marketComponents =
            if (addressMarketComponents.isEmpty()) {
                null
            } else {
                Json.encodeToString(addressMarketComponents.toList().sortedBy { it.first }.toMap())
            }
        // Captured before the builder lambdas so that code inside them can still reach the
        // address's elements and market components.
        val elements = addressElements
        val mcdAddress = this

        return buildStreetNameFormatter {
            // Keys are looked up in the listed order, and absent ones are dropped, so keys
            // streetname and house_number with only streetname present pass one value.
            streetNameFormattedElements.mapNotNull {
                this@ConsumerAddressConverter.address.addressElements[it]
            }
        }
            .format()
            .toNormalizedAddress()
            .let {
                // Missing normalized street, country or city become fixed placeholder strings
                // instead of making the request fail.
                ConsumerAddressRequest(
                    addressLine1 = it.street ?: "MISSING_ADDRESS_LINE_ONE_NAME",
                    addressLine2 = elements["sublocality_level_1"],
                    addressLine3 = elements["administrative_area_level_1"],
                    country = it.country ?: "MISSING_COUNTRY_NAME",
                    region = elements["administrative_area_level_1"]
                        ?: mcdAddress
                            .addressMarketComponents["region"],
                    city = it.city ?: "MISSING_CITY_NAME",
                    locality = elements["sublocality_level_1"] ?: elements["locality"],
                    postcode = it.postalCode,
                    phoneNumber = elements["phoneNumber"],
                    gpsCoordinates =
                        GpsCoordinates(
                            lat = lat,
                            long = lng,
                        ),
                    county = it.county,
                    location =
                        Location(
                            locationId = locationId,
                            locationProviderId = locationProviderId,
                        ),
                    addressType = elements["addressType"],
                    extendedData = elements["extendedData"] ?: marketComponents,
                )
            }
    }

}
