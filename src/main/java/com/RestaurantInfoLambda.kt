/*
 * Suspend helpers on the restaurant catalog. The first returns isRestaurantClosed for the given
 * restaurant. The second computes that same flag and passes it to the repository's
 * getRestaurantInfo, then returns that call's result.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

internal suspend fun RestaurantCatalogImplementation.restaurantInfoLambdaClosed(
    repository: RestaurantCatalogRepository,
    restaurantId: String,
): Boolean {
    return isRestaurantClosed(repository, restaurantId)
}

internal suspend fun RestaurantCatalogImplementation.restaurantInfoLambdaInfo(
    repository: RestaurantCatalogRepository,
    restaurantId: String,
): Any {
    return repository.getRestaurantInfo(isRestaurantClosed(repository, restaurantId))
}
