/*
 * Stand-in for the Adyen checkout 5.x MOLPay component (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the issuer list is not shown here, so the state stays invalid.
 */
package com.adyen.checkout.molpay

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.MolpayPaymentMethod

data class MolpayComponentState(
    override val data: PaymentComponentData<MolpayPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
) : PaymentComponentState<MolpayPaymentMethod>

class MolpayComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: ComponentCallback<MolpayComponentState>,
) : PaymentComponent<MolpayComponentState>(paymentMethod, configuration, callback) {
    override val state: MolpayComponentState
        get() = MolpayComponentState(PaymentComponentData(MolpayPaymentMethod(type = paymentMethod.type)), false, true)

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::MolpayComponent)
    }
}

/** Adds this method's settings to the configuration. */
fun CheckoutConfiguration.molpay(): CheckoutConfiguration = apply {
    addConfiguration("molpay", Unit)
}
