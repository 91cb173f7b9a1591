/*
 * Holds the pickup location input: a number, restaurant id and location type, all nullable, plus
 * whether a QR code was scanned.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.core.navigation.models.Route

data class MopPodData(
    val locationNumber: String?,
    val restaurantId: String?,
    val podType: Route.OrderPickupLocationInput.LocationType?,
    val qrCodeScanned: Boolean = false,
)
