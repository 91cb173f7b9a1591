/*
 * Contract for the restaurant open state and the displayable hour information.
 */
package app.gmal.mop.mcd.restaurantcatalog.repository

import app.gmal.mop.mcd.restaurantcatalog.RestaurantInfo

interface RestaurantRepository {
    fun isRestaurantOpen(): Boolean
    fun getRestaurantInfo(isRestaurantClosed: Boolean): RestaurantInfo
}
