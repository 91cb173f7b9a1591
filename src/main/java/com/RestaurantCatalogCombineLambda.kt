/*
 * Six-argument suspend lambda that takes the five latest restaurant responses plus a continuation,
 * copies them into a fresh instance and runs it at once. invokeSuspend builds the catalog through
 * implementation.createRepository. Any throw from that build, including one caused by a missing
 * required response, becomes a null result rather than an exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogImplementation
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.ProductImagesResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantDetailsResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantMenusResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantOrderSettingOverrideResponse
import app.gmal.mop.mcd.restaurantcatalog.internalmodels.RestaurantStatusResponse
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Combines the restaurant responses into a catalog repository; yields null when building it fails.
 */
class RestaurantCatalogCombineLambda(
    @JvmField val implementation: RestaurantCatalogImplementation,
    continuation: Continuation<Any?>?,
) : SuspendLambda(6, continuation), Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?> {
    @JvmField
    var menus: RestaurantMenusResponse? = null

    @JvmField
    var status: RestaurantStatusResponse? = null

    @JvmField
    var details: RestaurantDetailsResponse? = null

    @JvmField
    var images: ProductImagesResponse? = null

    @JvmField
    var orderSettingOverride: RestaurantOrderSettingOverrideResponse? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?, p6: Any?): Any? {
        val menusResponse = p1 as RestaurantMenusResponse?
        val statusResponse = p2 as RestaurantStatusResponse?
        val detailsResponse = p3 as RestaurantDetailsResponse?
        val imagesResponse = p4 as ProductImagesResponse?
        val overrideResponse = p5 as RestaurantOrderSettingOverrideResponse?
        val continuation = p6 as Continuation<Any?>?
        val lambda = RestaurantCatalogCombineLambda(implementation, continuation)
        lambda.menus = menusResponse
        lambda.status = statusResponse
        lambda.details = detailsResponse
        lambda.images = imagesResponse
        lambda.orderSettingOverride = overrideResponse
        // The instance starts with a success Unit result, and since invokeSuspend contains no
        // suspending call, the value returned here is already the repository or null.
        return lambda.invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val menus = this.menus
        val status = this.status
        val details = this.details
        val images = this.images
        val orderSettingOverride = this.orderSettingOverride
        // A failure passed in as result is rethrown here, outside the try, so it propagates
        // instead of turning into null.
        result.getOrThrow()
        return try {
            // menus, status, details and images must all be present: a null among them throws at
            // its !! and is caught below, so a missing images response, for example, yields null.
            // Only orderSettingOverride may be null.
            implementation.createRepository(menus!!, status!!, details!!, images!!, orderSettingOverride)
        } catch (e: Throwable) {
            // Any Throwable is caught here, so the caller cannot tell a missing response from a
            // failed build; both give null.
            null
        }
    }
}
