/*
 * loadRestaurants returns an already completed Completable and does no loading.
 */
package mcdonalds.restaurant

import io.reactivex.Completable

object RestaurantApi {
    fun loadRestaurants(): Completable {
        return Completable.complete()
    }
}
