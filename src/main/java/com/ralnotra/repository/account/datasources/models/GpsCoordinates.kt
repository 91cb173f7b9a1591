/*
 * Serializable pair of latitude and longitude coordinates, each stored as a Double.
 */
package com.ralnotra.repository.account.datasources.models

import kotlinx.serialization.Serializable

@Serializable
data class GpsCoordinates(val lat: Double, val long: Double)
