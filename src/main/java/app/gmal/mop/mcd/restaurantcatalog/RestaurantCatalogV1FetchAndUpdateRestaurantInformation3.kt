/*
 * Runs the restaurant information fetch and the pod overrides fetch at the same time, then returns
 * both results as a pair with the information result first.
 */
package app.gmal.mop.mcd.restaurantcatalog

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun RestaurantCatalogV1.fetchAndUpdateRestaurantInformation(): Pair<Result<RestaurantInformationResponse>, Result<RestaurantInformationOverridesResponse>> {
    // The function returns only after both child coroutines finish; if either child throws, the
    // scope cancels the other and rethrows.
    return coroutineScope {
        val restaurantInformationResultAsync = async {
            fetchRestaurantInformationResult()
        }

        val restaurantPodOverridesResultAsync = async {
            fetchRestaurantPodOverridesResult()
        }

        Pair(
            restaurantInformationResultAsync.await(),
            restaurantPodOverridesResultAsync.await()
        )
    }
}
