/*
 * Stand-in for the Adyen checkout 5.x instant-payment component (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the method needs no input, so its state is valid at once.
 */
package com.adyen.checkout.instant

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.GenericPaymentMethod

data class InstantComponentState(
    override val data: PaymentComponentData<GenericPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
) : PaymentComponentState<GenericPaymentMethod>

class InstantPaymentComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: ComponentCallback<InstantComponentState>,
) : PaymentComponent<InstantComponentState>(paymentMethod, configuration, callback) {
    override val state: InstantComponentState
        get() = InstantComponentState(PaymentComponentData(GenericPaymentMethod(type = paymentMethod.type)), true, true)

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::InstantPaymentComponent)
    }
}

/** Adds this method's settings to the configuration. */
fun CheckoutConfiguration.instantPayment(): CheckoutConfiguration = apply {
    addConfiguration("instant", Unit)
}
