/*
 * An RxJava Function4 that merges four upstream values into an AddressInfoView.UiState for the
 * delivery toolbar. Those values are the menu type, the store-closed flag, the refresh-loading
 * flag and the refresh-needed flag. On each call it also reads the scheduled time from the
 * Delivery instance in Koin and formats it with the fragment's context and translations. The title
 * and delivery option are fixed when it is built.
 */
package com.ralnotra.ordering.base

import app.gmal.mop.mcd.delivery.Delivery
import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.toLocalTimeZone
import com.ralnotra.mds.view.AddressInfoView
import io.reactivex.functions.Function4
import mcdonalds.dataprovider.ordering.Optional
import org.koin.android.ext.android.get

@Suppress("UNCHECKED_CAST")
internal class DeliveryToolbarStateCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any>(
    private val baseFragment: OrderingBaseFragmentLce,
    private val toolbarTitle: String,
    private val deliveryOption: DeliveryOption
) : Function4<T1, T2, T3, T4, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        // The casts fix the argument order: t1 Optional menu type, t2 closed, t3 loading, t4
        // refresh needed. A value of another type throws ClassCastException.
        val shouldRefreshClosedMenuCatalog = t4 as Boolean
        val isRefreshMenuCatalogLoading = t3 as Boolean
        val isMobileOrderingStoreClosed = t2 as Boolean
        val menuType = (t1 as Optional<RestaurantCatalogMenuType>).value

        // requireContext throws if the fragment is not attached. A null scheduled time stays null
        // through the chain.
        val scheduledTime = baseFragment.get<Delivery>().scheduledTime
            ?.toLocalTimeZone()
            ?.let { ScheduledTime(it) }
            ?.formatAsTodayTomorrow(baseFragment.requireContext(), baseFragment.translations)

        // The first true branch wins. For example, loading and closed both true gives Loading, not
        // Unavailable.
        return when {
            isRefreshMenuCatalogLoading -> {
                AddressInfoView.UiState.Loading(
                    toolbarTitle
                )
            }

            isMobileOrderingStoreClosed -> {
                AddressInfoView.UiState.Unavailable(
                    toolbarTitle
                )
            }

            shouldRefreshClosedMenuCatalog -> {
                AddressInfoView.UiState.Unavailable(
                    toolbarTitle
                )
            }

            // A scheduled time outranks a known menu type, so it shows instead of the estimate.
            scheduledTime != null -> {
                AddressInfoView.UiState.ScheduledTimeInfo(
                    toolbarTitle,
                    scheduledTime
                )
            }

            menuType != null -> {
                AddressInfoView.UiState.EstimatedDeliveryTime(
                    toolbarTitle,
                    deliveryOption.estimatedDeliveryTimeMessage
                )
            }

            else -> {
                // With no menu type and no other condition set, the toolbar stays in Loading.
                AddressInfoView.UiState.Loading(
                    toolbarTitle
                )
            }
        } as R
    }
}
