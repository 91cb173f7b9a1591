/*
 * Stand-in for the Adyen checkout 5.x card component (the SDK 5.x is not served here, and its 4.8.0
 * card classes have another shape; a payment service is not rebuilt): card data is entered and
 * encrypted only inside the SDK, which this stand-in does not rebuild, so the state stays invalid
 * and carries no card data.
 */
package com.adyen.checkout.card

import com.adyen.checkout.components.core.CheckoutConfiguration
import com.adyen.checkout.components.core.ComponentCallback
import com.adyen.checkout.components.core.PaymentComponentData
import com.adyen.checkout.components.core.PaymentComponentState
import com.adyen.checkout.components.core.PaymentMethod
import com.adyen.checkout.components.core.internal.PaymentComponent
import com.adyen.checkout.components.core.internal.PaymentComponentProvider
import com.adyen.checkout.components.core.paymentmethod.CardPaymentMethod

data class CardBrand(val txVariant: String)

data class CardComponentState(
    override val data: PaymentComponentData<CardPaymentMethod>,
    override val isInputValid: Boolean,
    override val isReady: Boolean,
    val cardBrand: CardBrand?,
    val binValue: String,
    val lastFourDigits: String?,
) : PaymentComponentState<CardPaymentMethod>

class CardComponent internal constructor(
    paymentMethod: PaymentMethod,
    configuration: CheckoutConfiguration,
    callback: ComponentCallback<CardComponentState>,
) : PaymentComponent<CardComponentState>(paymentMethod, configuration, callback) {
    override val state: CardComponentState
        get() = CardComponentState(
            PaymentComponentData(CardPaymentMethod(type = paymentMethod.type ?: "scheme"), storePaymentMethod = false),
            isInputValid = false,
            isReady = true,
            cardBrand = null,
            binValue = "",
            lastFourDigits = null,
        )

    companion object {
        @JvmField
        val PROVIDER = PaymentComponentProvider(::CardComponent)
    }
}

/** The card settings the app sets: whether the shopper is offered to store the card. */
class CardComponentSettings(var isStorePaymentFieldVisible: Boolean = false)

fun CheckoutConfiguration.card(configuration: CardComponentSettings.() -> Unit = {}): CheckoutConfiguration = apply {
    addConfiguration("scheme", CardComponentSettings().apply(configuration))
}
