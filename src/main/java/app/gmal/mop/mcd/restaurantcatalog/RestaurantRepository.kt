/*
 * Contract for reading a restaurant's open state and for building its info from a closed flag that
 * the caller supplies.
 */
package app.gmal.mop.mcd.restaurantcatalog

interface RestaurantRepository  {

    val isRestaurantOpen: Boolean
    fun getRestaurantInfo(isRestaurantClosed: Boolean): RestaurantInfo
}
