/*
 * Sealed set of path parameter names for deleting a favorite, with favoriteId as its sole member.
 */
package app.renridex.api.restaurant.v1.models

import app.mcdonalds.renridex.api.PathParameter

sealed class DeleteFavoriteRestaurantPathParamsV1(override val name: String) : PathParameter(name) {

    object FavoriteId : DeleteFavoriteRestaurantPathParamsV1("favoriteId")
}
