/*
 * Flags POST requests whose encoded path contains any listed fragment, ignoring case.
 */
package com.ralnotra.lib.networking.utils

import io.ktor.http.encodedPath
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder

private val protectedDifPaths = listOf(
    "redeemedOffers",
    "emailRegistrations",
    "deviceRegistration",
    "consumers/points"
)

internal fun isIncludedForDif(builder: URLBuilder, method: HttpMethod): Boolean {
    // Substring match: a POST to /v2/consumers/points/history also qualifies, while a GET never
    // does.
    return method == HttpMethod.Post && protectedDifPaths.any { builder.encodedPath.contains(it, true) }
}
