/*
 * Serializable delivery address with identifiers, latitude and longitude, and two string-to-string
 * maps of address components.
 */
package app.gmal.mop.mcd.delivery

import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val id: String,
    val locationId: String,
    val locationProviderId: String,
    val lat: Double,
    val lng: Double,
    val addressMarketComponents: Map<String, String>,
    val addressElements: Map<String, String>,
)
