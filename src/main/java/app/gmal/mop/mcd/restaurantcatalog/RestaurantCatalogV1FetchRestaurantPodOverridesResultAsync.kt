/*
 * Requests opening-hour overrides for the selected restaurant from mopBffApi, sending the stored
 * overrides result's etag, or null if state holds none.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal suspend fun RestaurantCatalogV1.fetchRestaurantPodOverridesResultAsync(): Result<RestaurantInformationOverridesResponse> {
    return mopBffApi.openingHourOverrides(
        restaurantId = selectedRestaurantId,
        etag = state.getOrNull(RestaurantCatalogAttributes.restaurantInformationOverridesResult)?.etag
    )
}
