/*
 * Collects a flow of Optional delivery options and writes the outcome into the fragment's
 * address-info view. At each emission it reads the address name and the delivery's scheduled time
 * from the fragment.
 */
package com

import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import com.ralnotra.mds.ScheduledTime
import com.ralnotra.mds.formatAsTodayTomorrow
import com.ralnotra.mds.toLocalTimeZone
import com.ralnotra.mds.view.AddressInfoView
import com.ralnotra.ordering.base.OrderingBaseFragmentLce
import kotlinx.coroutines.flow.FlowCollector
import mcdonalds.dataprovider.ordering.Optional

/**
 * Shows the scheduled time when there is one, else the estimated delivery time.
 */
class DeliveryTimeCollector(val fragment: OrderingBaseFragmentLce) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every emission must be an Optional wrapping a DeliveryOption or null; any other value
        // makes a cast throw.
        val option = (value as Optional<*>).value as DeliveryOption?
        val address = fragment.binding?.addressInfo?.currentAddressName
        // With no option, or with a null or blank address name, the view state is left as it was.
        if (option != null && !address.isNullOrBlank()) {
            val scheduledTime = fragment.delivery.scheduledTime?.toLocalTimeZone()?.let {
                ScheduledTime(it).formatAsTodayTomorrow(fragment.requireContext(), fragment.translations)
            }
            if (scheduledTime != null) {
                fragment.binding?.addressInfo?.state = AddressInfoView.UiState.ScheduledTimeInfo(address, scheduledTime)
            } else {
                fragment.binding?.addressInfo?.state =
                    AddressInfoView.UiState.EstimatedDeliveryTime(address, option.estimatedDeliveryTimeMessage)
            }
        }
    }
}
