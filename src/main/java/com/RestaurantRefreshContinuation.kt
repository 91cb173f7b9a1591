/*
 * Suspends to refresh the restaurant catalog's restaurant information.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation

private suspend fun RestaurantCatalogImplementation.resumeRestaurantRefresh() {
    refreshRestaurantInformation()
}
