/*
 * Suspend function of four arguments that returns the catalog implementation's
 * selectCurrentMenuType result for the given repository.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.repository.RestaurantCatalogRepository

class RestaurantCatalogRepositoryLambda(
    val implementation: RestaurantCatalogImplementation
) : suspend (String, String, RestaurantCatalogRepository, Long) -> Any? {
    /**
     * The declared result type is Any?, so callers must handle null and cast the value themselves.
     */
    override suspend fun invoke(
        country: String,
        languageCode: String,
        repository: RestaurantCatalogRepository,
        timestamp: Long
    ): Any? =
        implementation.selectCurrentMenuType(repository)
}
