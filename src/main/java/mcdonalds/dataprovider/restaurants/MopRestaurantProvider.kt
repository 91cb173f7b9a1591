/*
 * Contract for looking up a restaurant by id, plus a cache warm-up.
 */
package mcdonalds.dataprovider.restaurants

import mcdonalds.dataprovider.restaurant.model.MopRestaurant

interface MopRestaurantProvider {

    fun warmUpCache()

    fun getMopRestaurant(restaurantId: Int): MopRestaurant?
}
