/*
 * Adds at most one payment row to the checkout list. build adds nothing while payment data is
 * loading or when the payment button is hidden. Otherwise an on-site method wins, unless the order
 * is large. After that the choice goes to a stored method, then a token method, then a
 * choose-payment placeholder. Every variant puts its title into the {paymentMethod} slot of the
 * accessibility text, except the placeholder, which reuses its own label.
 */
package com.ralnotra.ordering.checkout.viewmodel

import com.ralnotra.ordering.R
import com.ralnotra.ordering.delegates.SelectedPaymentMethodItem
import mcdonalds.core.delegatesadapter.AdapterDelegateItem
import mcdonalds.dataprovider.payment.PaymentMethodHelper
import mcdonalds.dataprovider.resources.RemoteStringHelper

class SelectedPaymentMethodItemsBuilder(
    private val checkOutData: CheckOutFragmentViewModel.CheckOutFragmentData,
    private val items: ArrayList<AdapterDelegateItem>,
    private val stringHelper: RemoteStringHelper,
) {
    fun build() {
        if (!checkOutData.loadingPaymentData && checkOutData.shouldShowPaymentButton) {
            items.add(checkOutData.createPaymentMethodDelegateItem())
        }
    }

    private fun CheckOutFragmentViewModel.CheckOutFragmentData.createPaymentMethodDelegateItem(): AdapterDelegateItem {
        // Example: a selected on-site method on a large order takes the first branch. It is then
        // shown as a stored or token method, or as the placeholder.
        return if (selectedPaymentMethod?.onSitePaymentMethod == null || bagValues.isLargeOrder) {
            createSelectedPaymentMethodItem()
        } else {
            // The on-site row has no image. Its title is the on-site method's name, or an empty
            // string when that name is absent.
            val name = selectedPaymentMethod?.onSitePaymentMethod?.name ?: ""
            SelectedPaymentMethodItem(
                imageUrl = null,
                title = name,
                accessibilityText = stringHelper.get(
                    R.string.accessibility_voice_order_confirm_choose_payment,
                ).replace("{paymentMethod}", name),
            )
        }
    }

    private fun CheckOutFragmentViewModel.CheckOutFragmentData.createSelectedPaymentMethodItem(): AdapterDelegateItem {
        // Stored is checked before token, so a method that has both is shown as stored. Its
        // display name comes from PaymentMethodHelper.getName, while a token method uses its raw
        // name.
        return if (selectedPaymentMethod?.storedPaymentMethod != null) {
            val paymentMethodName = PaymentMethodHelper().getName(selectedPaymentMethod!!.name)
            SelectedPaymentMethodItem(
                imageUrl = selectedPaymentMethod!!.icon,
                title = paymentMethodName,
                accessibilityText = stringHelper.get(R.string.accessibility_voice_order_confirm_choose_payment)
                    .replace("{paymentMethod}", paymentMethodName),
            )
        } else if (selectedPaymentMethod?.tokenPaymentMethod != null) {
            // Only the token branch passes the token's type and rawPaymentMethodValue on to the
            // item.
            val paymentMethodName = selectedPaymentMethod!!.name
            SelectedPaymentMethodItem(
                imageUrl = selectedPaymentMethod!!.icon,
                title = paymentMethodName,
                accessibilityText = stringHelper.get(R.string.accessibility_voice_order_confirm_choose_payment)
                    .replace("{paymentMethod}", paymentMethodName),
                paymentMethodType = selectedPaymentMethod!!.tokenPaymentMethod?.type,
                rawPaymentMethodValue = selectedPaymentMethod!!.tokenPaymentMethod?.rawPaymentMethodValue,
            )
        } else {
            // Reached when nothing is selected, or when the selection has neither a stored nor a
            // token method. The same prompt serves as both title and accessibility text.
            SelectedPaymentMethodItem(
                imageUrl = null,
                title = stringHelper.get(R.string.order_confirm_choose_payment),
                accessibilityText = stringHelper.get(R.string.order_confirm_choose_payment),
            )
        }
    }
}
