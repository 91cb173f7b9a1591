/*
 * Converts the restaurant search query parameters to and from RestaurantSearchParamsV1. Decoding
 * reads language as text and then latitude, longitude and distance as doubles. It throws
 * IllegalArgumentException at the first missing or non-numeric value, in that order. Encoding
 * writes all four back as strings.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.Description
import app.mcdonalds.renridex.api.ParamCodec
import io.ktor.http.Parameters
import io.ktor.http.parameters

data class RestaurantSearchParamsV1(
    @Description("Language that strings should be translated into")
    val language: String,
    val latitude: Double,
    val longitude: Double,
    @Description("The distance to search within (in kilometers) from the inserted latitude and longitudes")
    val distance: Double
) {
    companion object : ParamCodec<RestaurantSearchParamsV1> {
        override fun decodeOrThrow(parameters: Parameters): RestaurantSearchParamsV1 {
            val language = parameters["language"] ?: throw IllegalArgumentException("Language not specified")
            // Missing latitude fails with "Latitude must be set"; latitude=abc fails with
            // "Latitude is not a number".
            val latitude = parameters.requireDouble("latitude")
            val longitude = parameters.requireDouble("longitude")
            val distance = parameters.requireDouble("distance")
            return RestaurantSearchParamsV1(
                language = language,
                latitude = latitude,
                longitude = longitude,
                distance = distance
            )
        }

        override fun encode(input: RestaurantSearchParamsV1) = parameters {
            append("language", input.language)
            // Doubles print through toString, e.g. 52.0, which decoding parses back to the same
            // value.
            append("latitude", "${input.latitude}")
            append("longitude", "${input.longitude}")
            append("distance", "${input.distance}")
        }

        /** Reads the parameter [s] as a number; error messages use its capitalized name. */
        private fun Parameters.requireDouble(s: String): Double {
            val capitalized = s.replaceFirstChar { it.uppercase() }
            val value = this[s] ?: throw IllegalArgumentException("$capitalized must be set")
            return value.toDoubleOrNull() ?: throw IllegalArgumentException("$capitalized is not a number")
        }
    }
}
