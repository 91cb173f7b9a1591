/*
 * Calls the provider's findAutocompletePredictions through a suspend function-type cast with null,
 * null and false, and returns its raw result.
 */
package com

import com.ralnotra.mobileapp.providers.places.PlacesProviderImpl

class PlacesAutocompleteContinuation(private val placesProvider: PlacesProviderImpl) {
    suspend fun invokeSuspend(): Any? {
        return (placesProvider::findAutocompletePredictions as suspend (Any?, Any?, Boolean) -> Any?)(null, null, false)
    }
}
