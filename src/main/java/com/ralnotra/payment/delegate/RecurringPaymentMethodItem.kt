/*
 * Wraps a recurring payment method with an optional logo URL and an enabled flag.
 */
package com.ralnotra.payment.delegate

import app.gmal.mop.mcd.wallet.clientmodels.RecurringPaymentMethod

import mcdonalds.core.delegatesadapter.AdapterDelegateItem

data class RecurringPaymentMethodItem(
    val imageUrl: String? = null,
    val availablePaymentMethod: RecurringPaymentMethod,
    var enabled : Boolean = true
) : AdapterDelegateItem {
    /**
     * enabled is included, so toggling it changes the id.
     */
    override fun comparisonId(): String =
        availablePaymentMethod.name + availablePaymentMethod.json + enabled
}
