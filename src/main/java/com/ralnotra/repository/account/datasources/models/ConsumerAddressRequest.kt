/*
 * Carries a consumer's address as a serializable request body, where only country and city must be
 * given and every other field defaults to null.
 */
package com.ralnotra.repository.account.datasources.models

import kotlinx.serialization.Serializable

/**
 * When decoding, missing optional fields take their null defaults, but a payload without country
 * or city fails.
 */
@Serializable
data class ConsumerAddressRequest(
    val addressLine1: String? = null,
    val addressLine2: String? = null,
    val addressLine3: String? = null,
    val country: String,
    val region: String? = null,
    val city: String,
    val locality: String? = null,
    val county: String? = null,
    val postcode: String? = null,
    val phoneNumber: String? = null,
    val gpsCoordinates: GpsCoordinates? = null,
    val location: Location? = null,
    val addressNotes: String? = null,
    val addressType: String? = null,
    val extendedData: String? = null
)
