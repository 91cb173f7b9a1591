/*
 * Marks a request for DIF only when it is a POST whose encoded path contains a listed fragment.
 */
package com.ralnotra.lib.networking.utils.dif

import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath

private val paths = listOf(
    "redeemedOffers",
    "emailRegistrations",
    "deviceRegistration",
    "consumers/points",
    "add-reservations"
)

fun isIncludedForDif(builder: URLBuilder, method: HttpMethod): Boolean {
    return if (method == HttpMethod.Post) {
        // This is a case-insensitive substring match, so "/API/RedeemedOffers/1" qualifies.
        paths.any { path -> builder.encodedPath.contains(path, ignoreCase = true) }
    } else false
}
