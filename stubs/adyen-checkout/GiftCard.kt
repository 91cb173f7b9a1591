/*
 * Stand-in for the Adyen checkout 5.x gift-card component's state and callback (the SDK 5.x is not
 * served here; a payment service is not rebuilt): the callback adds the balance check and the
 * partial-payment order request to the common callbacks.
 */
package com.adyen.checkout.giftcard

import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod

data class GiftCardComponentState(
    override val data: PaymentComponentData<GiftCardPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
    val lastFourDigits: String? = null,
) : PaymentComponentState<GiftCardPaymentMethod>

interface GiftCardComponentCallback : ComponentCallback<GiftCardComponentState> {
    fun onBalanceCheck(componentState: PaymentComponentState<*>)
    fun onRequestOrder()
}
