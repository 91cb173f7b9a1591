/*
 * Tells the tipping view model that its view appeared: each emit call sends one ViewAppeared event
 * carrying the stored source id.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingEvent
import com.ralnotra.presentation.deliverycustomtipping.DeliveryCustomTippingViewModel

class DeliveryCustomTippingAppearedEmitter(
    val viewModel: DeliveryCustomTippingViewModel,
    val sourceId: String,
) {
    suspend fun emit() {
        viewModel.emit(DeliveryCustomTippingEvent.ViewAppeared(sourceId))
    }
}
