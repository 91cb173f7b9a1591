/*
 * Suspending PlacesProvider extension that only calls the given block once, in place.
 */
package com.ralnotra.provider.places.util

import com.ralnotra.provider.places.PlacesProvider

public suspend fun PlacesProvider.initializationWrapper(initializationBlock: () -> Unit) {
    initializationBlock()
}
