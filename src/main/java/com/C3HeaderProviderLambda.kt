/*
 * Supplies one header value per instance, chosen by type. Types 0 to 2 read latitude, longitude or
 * accuracy from the device location, unless the instance hides location headers. Types 3 and 4
 * read stored tokens and format them with toTokenString.
 */
package com

import com.ralnotra.lib.networking.utils.c3.C3HeaderProviderImpl

class C3HeaderProviderLambda(private val inst: C3HeaderProviderImpl, private val type: Int) {
    suspend fun invoke(): String? {
        return when (type) {
            0 -> {
                if (!inst.isHeaderLocationHidden) {
                    val loc = inst.locationProvider.getDeviceLocation()
                    // If getDeviceLocation returns null, the nullable toString gives the text
                    // "null", not a null result.
                    loc?.latitude.toString()
                } else null
            }
            1 -> {
                if (!inst.isHeaderLocationHidden) {
                    val loc = inst.locationProvider.getDeviceLocation()
                    loc?.longitude.toString()
                } else null
            }
            2 -> {
                if (!inst.isHeaderLocationHidden) {
                    val loc = inst.locationProvider.getDeviceLocation()
                    loc?.accuracy.toString()
                } else null
            }
            3 -> {
                inst.tokenProvider.getDsAuthorizationToken()?.let { inst.toTokenString(it) }
            }
            4 -> {
                inst.tokenProvider.getPlexureAccessToken()?.let { inst.toTokenString(it) }
            }
            else -> {
                // Every type other than 0 to 4, including negative values, gets the activity token
                // here.
                inst.tokenProvider.getPlexureActivityToken()?.let { inst.toTokenString(it) }
            }
        }
    }
}
