/*
 * Collects location effects and turns an unavailable-eating-location effect into an alert pair of
 * title and body in errorState; scanner errors and navigation effects are ignored.
 */
package com

import androidx.compose.runtime.MutableState
import com.ralnotra.presentation.c3orderfulfillmentpodlocation.C3OrderFulfillmentPodLocationEffect
import kotlinx.coroutines.flow.FlowCollector

class PodLocationEffectCollector(
    @JvmField val errorState: MutableState<Pair<String, String>?>
) : FlowCollector<C3OrderFulfillmentPodLocationEffect> {
    override suspend fun emit(value: C3OrderFulfillmentPodLocationEffect) {
        when (value) {
            is C3OrderFulfillmentPodLocationEffect.EatingLocationUnavailable -> {
                // Each such effect overwrites any pair already shown or pending.
                errorState.value = value.alertErrorTitle to value.alertErrorBody
            }

            C3OrderFulfillmentPodLocationEffect.QRScannerError -> {}
            is C3OrderFulfillmentPodLocationEffect.Navigation -> {}
        }
    }
}
