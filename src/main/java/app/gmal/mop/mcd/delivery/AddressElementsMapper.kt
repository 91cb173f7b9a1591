/*
 * Renames raw address component keys to output field names and builds a single street line from
 * the route and street number.
 */
package app.gmal.mop.mcd.delivery

/**
 * Keys not listed here are dropped; three source keys all map to "locality", so the one iterated
 * last wins.
 */
private val addressElementMapping = mapOf(
    "country" to "country",
    "administrative_area_level_1" to "state",
    "locality" to "city",
    "postal_code" to "zipcode",
    "sublocality" to "locality",
    "sublocality_level_1" to "locality",
    "postal_town" to "locality",
    "neighborhood" to "suburb"
)

class AddressElementsMapper(val addressElements: Map<String, String>) {
    fun format(): Map<String, String> {
        val hasStreet = addressElements.containsKey("route") && addressElements.containsKey("street_number")
        val result: MutableMap<String, String> = mutableMapOf()
        // Built only when both keys exist; for example, route "Main St" with street_number "12"
        // gives "Main St 12".
        if (hasStreet) result["streetname"] = "${addressElements["route"].toString()} ${
            addressElements["street_number"].toString()
        }"
        for (entry in this.addressElements) {
            // A key with no mapping skips the entry through `continue`.
            result[addressElementMapping[entry.key] ?: continue] = entry.value
        }
        return result
    }
}
