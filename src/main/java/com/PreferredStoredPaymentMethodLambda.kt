/*
 * Suspend block that sets the selected stored payment method item as preferred on the fragment,
 * then calls finishWithSelection with that item's stored payment method.
 */
package com

import com.ralnotra.payment.delegate.StoredPaymentMethodDelegate
import com.ralnotra.payment.fragment.PaymentMethodsFragment
import kotlinx.coroutines.CoroutineScope

class PreferredStoredPaymentMethodLambda(
    val paymentMethodsFragment: PaymentMethodsFragment,
    val selected: StoredPaymentMethodDelegate.Action.PaymentMethodSelected
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both calls use the same selected item; the second passes only its storedPaymentMethod.
        paymentMethodsFragment.setPreferredStoredPaymentMethod(selected.storedPaymentMethodDelegateItem)
        paymentMethodsFragment.finishWithSelection(selected.storedPaymentMethodDelegateItem.storedPaymentMethod)
    }
}
