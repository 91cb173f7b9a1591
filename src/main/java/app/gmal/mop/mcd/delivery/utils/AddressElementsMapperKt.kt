/*
 * Maps raw address keys to normalized field names and gives the entry points that configure a
 * StreetNameFormatterBuilder and build an AddressElementsMapper. It also turns the flattened
 * result map into a NormalizedAddress.
 */
@file:JvmName("AddressElementsMapperKt")

package app.gmal.mop.mcd.delivery.utils

import app.gmal.mop.mcd.delivery.clientmodels.NormalizedAddress

/**
 * Several source keys map to "locality" or "suburb", so when more than one is present, the one
 * iterated last in the input map wins.
 */
val addressFieldMapping = mapOf(
    "country" to "country",
    "administrative_area_level_1" to "state",
    "locality" to "city",
    "postal_code" to "zipcode",
    "sublocality" to "locality",
    "sublocality_level_1" to "locality",
    "postal_town" to "locality",
    "neighborhood" to "suburb",
    "floor_level" to "floor",
    "apt_number" to "apartment",
    "house_number" to "housenumber",
    "business_name" to "businessname",
    "block" to "block",
    "streetname" to "streetname",
    "suburb" to "suburb",
    "city" to "city",
)

fun buildStreetNameFormatter(builder: StreetNameFormatterBuilder.() -> Unit): AddressElementsMapper {
    return createStreetNameFormatter().apply(builder).build()
}

fun createStreetNameFormatter(): StreetNameFormatterBuilder {
    return StreetNameFormatterBuilder()
}

/**
 * City falls back to "locality". format() never writes "county" or "formatted_address", so those
 * stay null for its output.
 */
fun Map<String, String>.toNormalizedAddress(): NormalizedAddress {
    return NormalizedAddress(
        street = this["streetname"],
        houseNumber = this["housenumber"],
        apartment = this["apartment"],
        city = this["city"] ?: this["locality"],
        suburb = this["suburb"],
        county = this["county"],
        state = this["state"],
        postalCode = this["zipcode"],
        country = this["country"],
        formatted = this["formatted_address"]
    )
}
