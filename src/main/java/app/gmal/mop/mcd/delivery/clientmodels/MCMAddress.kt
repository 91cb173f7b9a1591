/*
 * Serializable address record with lat/lng coordinates and two string-to-string maps; every field
 * is required, since none has a default.
 */
package app.gmal.mop.mcd.delivery.clientmodels

import kotlinx.serialization.Serializable

@Serializable
data class MCMAddress(
    val id: String,
    val locationId: String,
    val locationProviderId: String,
    val lat: Double,
    val lng: Double,
    val addressMarketComponents: Map<String, String>,
    val addressElements: Map<String, String>,
)
