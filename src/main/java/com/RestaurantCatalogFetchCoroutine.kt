/*
 * Runs one restaurant catalog operation chosen by caseIndex. Cases 0 to 4 return the state
 * holder's current value when it isn't null and otherwise fetch and update. Cases 5 and up always
 * fetch and return the raw result.
 */
package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogError
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.successOrNull
import app.gmal.mop.mcd.restaurantcatalog.throwIfNotFound

import com.ralnotra.core.errors.GmalMopException

import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine that invokes a specific restaurant catalog fetch operation.
 */
class RestaurantCatalogFetchCoroutine(val implementation: RestaurantCatalogImplementation, val caseIndex: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (caseIndex) {
            // throwIfNotFound runs before successOrNull, so a null success ends in
            // MissingRestaurantInformationResult.
            0 -> implementation.restaurantCatalogStateHolder.restaurantDetailResult.value ?: implementation.fetchAndUpdateRestaurantDetail().throwIfNotFound().successOrNull()
                ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantInformationResult, null, null, emptyMap())
            1 -> implementation.restaurantCatalogStateHolder.restaurantMenusResult.value ?: implementation.fetchAndUpdateMenus().throwIfNotFound().successOrNull()
                ?: throw GmalMopException(RestaurantCatalogError.MissingChannelMenusResult, null, null, emptyMap())
            // Unlike the other cached cases, the fetched override is returned unchanged, with no
            // unwrapping and no error.
            2 -> implementation.restaurantCatalogStateHolder.orderSettingOverride.value ?: implementation.fetchAndUpdateOrderSettingOverride()
            // Product images skip throwIfNotFound and go straight to successOrNull.
            3 -> implementation.restaurantCatalogStateHolder.productImagesResult.value ?: implementation.fetchAndUpdateProductImages().successOrNull()
                ?: throw GmalMopException(RestaurantCatalogError.MissingProductImagesResult, null, null, emptyMap())
            // A missing status reuses the same error as case 0.
            4 -> implementation.restaurantCatalogStateHolder.restaurantStatusResult.value ?: implementation.fetchAndUpdateRestaurantStatus().throwIfNotFound().successOrNull()
                ?: throw GmalMopException(RestaurantCatalogError.MissingRestaurantInformationResult, null, null, emptyMap())
            // Any caseIndex other than 0 to 6, negative ones included, takes the else branch and
            // fetches the status.
            5 -> implementation.fetchAndUpdateRestaurantDetail().throwIfNotFound()
            6 -> implementation.fetchAndUpdateOrderSettingOverride()
            else -> implementation.fetchAndUpdateRestaurantStatus().throwIfNotFound()
        }
    }
}
