/*
 * Handles each value a flow emits in one of three ways picked by variant, acting on the order view
 * model's toast manager, its loading state or its analytics; what type the value must have depends
 * on the variant.
 */
package com

import app.gmal.mop.analytics.clientmodel.PaymentEvent
import app.gmal.mop.mcd.restaurantcatalog.RestaurantCatalogMenuType
import com.ralnotra.ordering.viewmodel.OrderViewModel
import kotlinx.coroutines.flow.FlowCollector
import mcdonalds.dataprovider.ordering.Optional

class OrderEventCollector(val model: OrderViewModel, val variant: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // A null inner value leaves the toasts alone; a value that isn't an Optional fails
                // the cast.
                if (((value as Optional<*>).value as RestaurantCatalogMenuType?) != null) {
                    model.toastManager.clearToastedMenuEvents()
                }
            }
            1 -> {
                model.orderWallDataLoading.value = true
            }
            else -> {
                // Every variant other than 0 and 1, for example 2, ends up here.
                model.analyticsViewModel.trackOrderState(value as PaymentEvent)
            }
        }
    }
}
