/*
 * Re-enters the repository's reverse geocoding lookup by place id. Each invokeSuspend records the
 * delivered result, sets the sign bit of label while keeping its lower bits, and calls that lookup
 * with a null argument.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.geolocation.GeolocationRepositoryImpl

class ReverseGeocodingContinuation(
    val repository: GeolocationRepositoryImpl,
) {
    var spilledValue: Any? = null
    var spilledRepository: GeolocationRepositoryImpl? = null
    var result: Any? = null
    var label: Int = 0

    @Throws(KmmException::class)
    suspend fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return (repository::fetchReverseGeocodingWithPlaceId as suspend (Any?) -> Any?)(null)
    }
}
