/*
 * Stand-in for the Adyen checkout 5.x MB WAY component (the SDK 5.x is not served here; a payment
 * service is not rebuilt): the phone number is not collected here, so the state stays invalid.
 */
package com.adyen.checkout.mbway

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.MBWayPaymentMethod

data class MBWayComponentState(
    override val data: PaymentComponentData<MBWayPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
) : PaymentComponentState<MBWayPaymentMethod>

class MBWayComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: ComponentCallback<MBWayComponentState>,
) : PaymentComponent<MBWayComponentState>(paymentMethod, configuration, callback) {
    override val state: MBWayComponentState
        get() = MBWayComponentState(PaymentComponentData(MBWayPaymentMethod(type = paymentMethod.type)), false, true)

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::MBWayComponent)
    }
}

/** Adds this method's settings to the configuration. */
fun CheckoutConfiguration.mbWay(): CheckoutConfiguration = apply {
    addConfiguration("mbway", Unit)
}
