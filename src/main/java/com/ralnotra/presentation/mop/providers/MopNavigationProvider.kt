/*
 * Declares the navigation the order feature needs. It offers fixed routes as properties and builds
 * routes from a URL or an optional tipping prefill. It also sets the selected restaurant and
 * exposes a shared flow for observing it.
 */
package com.ralnotra.presentation.mop.providers

import com.ralnotra.core.navigation.models.KmmRoute
import com.telnevel.revolver.flow.CSharedFlow

interface MopNavigationProvider {

    suspend fun setSelectedRestaurant(restaurantId: String)

    /**
     * The return type is non-null, so a URL that cannot become a route has to be reported by
     * throwing IllegalArgumentException, as declared.
     */
    @Throws(IllegalArgumentException::class)
    fun getRouteFromUrl(url: String): KmmRoute

    val mopLoyaltyConsentRoute: KmmRoute

    val restaurantFinderMopRoute: KmmRoute

    val mopLoginRoute: KmmRoute

    val paymentsInvoiceMethodRoute: KmmRoute
    val selectedRestaurantObservable: CSharedFlow<String>

    fun getCustomTippingRoute(prefilledValue: String?): KmmRoute

    val packagingSummaryRoute: KmmRoute

    val pickupOptionCurbsideNumberRoute: KmmRoute

    val pickupOptionFamilyTableNumberRoute: KmmRoute

    val pickupOptionSingleTableNumberRoute: KmmRoute

    val pickupOptionTableNumberRoute: KmmRoute

}
