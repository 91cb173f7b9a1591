/*
 * An RxJava Function4 that maps the same four inputs to a RestaurantInfoViewState for the pickup
 * toolbar. These are the menu type, the closed flag, the loading flag and the refresh-needed flag.
 * It holds no state and reads nothing else.
 */
package com.ralnotra.ordering.base

import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.ordering.view.RestaurantInfoViewState
import io.reactivex.functions.Function4
import mcdonalds.dataprovider.ordering.Optional

@Suppress("UNCHECKED_CAST")
internal class PickupInfoToolbarStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> :
    Function4<T1, T2, T3, T4, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        // The casts assume t1 is an Optional menu type and t2 to t4 are Booleans. Any other order
        // throws ClassCastException.
        val shouldRefreshClosedMenuCatalog = t4 as Boolean
        val isRefreshMenuCatalogLoading = t3 as Boolean
        val isMobileOrderingStoreClosed = t2 as Boolean
        val menuType = (t1 as Optional<RestaurantCatalogMenuType>).value

        // Branches are checked top-down, so loading outranks closed, and closed outranks the
        // refresh error.
        return when {
            isRefreshMenuCatalogLoading -> {
                RestaurantInfoViewState.Loading
            }

            isMobileOrderingStoreClosed -> {
                RestaurantInfoViewState.Closed
            }

            shouldRefreshClosedMenuCatalog -> {
                // A refresh-needed flag becomes an Error with a fixed message, not Closed.
                RestaurantInfoViewState.Error(Throwable("Refresh menu catalog error"))
            }

            // Working hours show only once a menu type is known. Until then the result falls
            // through to Loading.
            menuType != null -> {
                RestaurantInfoViewState.WorkingHours(menuType)
            }

            else -> {
                RestaurantInfoViewState.Loading
            }
        } as R
    }
}
