/*
 * A suspending extension that turns a remove-button click into a removal request for the clicked
 * item's stored payment id.
 */
package com

import com.ralnotra.payment.delegate.StoredPaymentMethodDelegate
import com.ralnotra.payment.fragment.PaymentMethodsFragment

internal suspend fun PaymentMethodsFragment.removeStoredPaymentMethodLambda(
    clickActions: StoredPaymentMethodDelegate.Action.RemoveButtonClicked
) {
    removeStoredPaymentMethod(clickActions.storedPaymentMethodDelegateItem.storedPaymentMethod.storedPaymentId)
}
