/*
 * Calls gisReverseGeocoding by reference with a null argument and returns its result. KmmException
 * is declared so Java callers can catch it.
 */
package com

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.geolocation.GeolocationRepositoryImpl

@Throws(KmmException::class)
internal suspend fun gisReverseGeocodingContinuation(repository: GeolocationRepositoryImpl): Any? {
    return (repository::gisReverseGeocoding as suspend (Any?) -> Any?)(null)
}
