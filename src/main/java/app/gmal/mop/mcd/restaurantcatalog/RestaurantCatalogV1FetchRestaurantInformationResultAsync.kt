/*
 * Asks infoApi for the selected restaurant's information, sending the etag of the stored
 * information result, or null when none is stored.
 */
package app.gmal.mop.mcd.restaurantcatalog

internal suspend fun RestaurantCatalogV1.fetchRestaurantInformationResultAsync(): Result<RestaurantInformationResponse> {
    return infoApi.restaurantInformation(
        restaurantId = selectedRestaurantId,
        etag = state.getOrNull(RestaurantCatalogAttributes.restaurantInformationResult)?.etag
    )
}
