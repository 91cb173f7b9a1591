/*
 * Stand-in for the Adyen checkout 5.x French meal-voucher component (the SDK 5.x is not served here;
 * a payment service is not rebuilt): a gift-card style component whose voucher data is entered only
 * inside the SDK, so its state stays invalid.
 */
package com.adyen.checkout.mealvoucherfr

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.GiftCardPaymentMethod
import com.adyen.checkout.giftcard.GiftCardComponentCallback
import com.adyen.checkout.giftcard.GiftCardComponentState

class MealVoucherFRComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: GiftCardComponentCallback,
) : PaymentComponent<GiftCardComponentState>(paymentMethod, configuration, callback) {
    override val state: GiftCardComponentState
        get() = GiftCardComponentState(PaymentComponentData(GiftCardPaymentMethod(type = paymentMethod.type)), false, true)

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider<MealVoucherFRComponent, GiftCardComponentState>(
            { paymentMethod, configuration, callback -> MealVoucherFRComponent(paymentMethod, configuration, callback as GiftCardComponentCallback) },
        )
    }
}
