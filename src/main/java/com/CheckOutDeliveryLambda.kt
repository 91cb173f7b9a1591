/*
 * Maps checkout delivery input in one of two modes fixed by kind: kind 0 turns the delivery option
 * flow into an Rx observable, and any other kind builds delivery data from a DeliveryOption.
 */
package com

import app.gmal.mop.mcd.delivery.clientmodels.DeliveryOption
import com.ralnotra.ordering.checkout.viewmodel.CheckOutFragmentViewModel
import com.ralnotra.ordering.checkout.viewmodel.buildDeliveryData
import kotlinx.coroutines.rx2.asObservable
import mcdonalds.dataprovider.ordering.asOptionalFlow
import mcdonalds.dataprovider.ordering.filterNotNullOptional

class CheckOutDeliveryLambda(
    val viewModel: CheckOutFragmentViewModel,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast throws ClassCastException on non-String input; the String value itself
                // is otherwise unused.
                input as String
                viewModel.delivery.deliveryOption().asOptionalFlow().asObservable().filterNotNullOptional()
            }
            else -> {
                input as DeliveryOption
                viewModel.delivery.buildDeliveryData(input, viewModel.delivery.validateScheduledTimeState())
            }
        }
    }
}
