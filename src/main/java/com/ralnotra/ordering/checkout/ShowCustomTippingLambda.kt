/*
 * Opens the custom tipping dialog from delivery checkout, prefilling it with the cached tip's
 * formatted amount only when that tip is of Custom type; a missing or non-custom tip passes an
 * empty string.
 */
package com.ralnotra.ordering.checkout

import app.gmal.mop.mcd.delivery.clientmodels.TippingAmountType

class ShowCustomTippingLambda(private val fragment: BaseCheckOutFragment) {
    suspend operator fun invoke() {
        val tipping = fragment.orderViewModel.getCachedTippingValue()
        fragment.router.navigate(
            DeliveryCheckOutFragmentDirections.actionDeliveryCheckOutFragmentToCustomTippingDialogComposeFragment(
                when (tipping?.type) {
                    is TippingAmountType.Custom -> tipping.formattedAmount
                    else -> ""
                },
            ),
        )
    }
}
