/*
 * Reloads the restaurant cache from the remote provider, converting each restaurant and keying it
 * by rid. Errors other than cancellation are logged and recorded to Crashlytics rather than
 * thrown, and the refresh flag is reset at the end.
 */
package com

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import kotlin.coroutines.cancellation.CancellationException
import mcdonalds.fake.restaurants.MopRestaurantProviderImpl
import timber.log.Timber

private suspend fun MopRestaurantProviderImpl.refreshRestaurantCache() {
    try {
        Timber.tag("MopRestaurantProvider").d("Fetching all restaurants from remote provider...")
        val restaurants = mopRestaurantProvider.getMopRestaurants()
        
        Timber.tag("MopRestaurantProvider").d("Fetched %d restaurants. Processing and populating cache.", restaurants.size)
        // associateBy keeps the last restaurant when two share a rid, so three fetched entries
        // with one repeated rid give two cache entries.
        val newCache = restaurants.map { it.toMopRestaurant() }.associateBy { it.rid }

        // Clearing before putAll drops restaurants no longer returned; between the two calls the
        // cache is empty.
        restaurantCache.clear()
        restaurantCache.putAll(newCache)
        
        Timber.tag("MopRestaurantProvider").i("Cache successfully updated with %d entries.", newCache.size)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Timber.tag("MopRestaurantProvider").e(e, "Failed to refresh restaurant cache.")
        Firebase.crashlytics.recordException(e)
    } finally {
        // Runs on success, failure and cancellation, so a later refresh can start.
        refreshInProgress.set(false)
        Timber.tag("MopRestaurantProvider").d("Cache refresh process finished.")
    }
}
