/*
 * Holds the error message for Places calls made before the SDK is initialized.
 */
package com.ralnotra.repository.places.consts

object PlacesRepositoryConsts {
    object Error {
        const val PLACES_INITIALIZATION_ERROR = "Places SDK was called without being initialized"
    }
}
