/*
 * Suspends on the catalog's refreshMenuTypes and returns its result.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation

suspend fun runMenuTypesRefresh(implementation: RestaurantCatalogImplementation): Any? {
    return implementation.refreshMenuTypes()
}
