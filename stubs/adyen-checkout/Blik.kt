/*
 * Stand-in for the Adyen checkout 5.x BLIK component (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the shopper types the BLIK code, which the stand-in does not collect, so the state stays invalid.
 */
package com.adyen.checkout.blik

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.BlikPaymentMethod

data class BlikComponentState(
    override val data: PaymentComponentData<BlikPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
) : PaymentComponentState<BlikPaymentMethod>

class BlikComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: ComponentCallback<BlikComponentState>,
) : PaymentComponent<BlikComponentState>(paymentMethod, configuration, callback) {
    override val state: BlikComponentState
        get() = BlikComponentState(PaymentComponentData(BlikPaymentMethod(type = paymentMethod.type)), false, true)

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::BlikComponent)
    }
}

/** Adds this method's settings to the configuration. */
fun CheckoutConfiguration.blik(): CheckoutConfiguration = apply {
    addConfiguration("blik", Unit)
}
