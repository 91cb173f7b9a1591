/*
 * Stand-in for the Adyen checkout 5.x card component (the SDK 5.x is not served here, and its 4.8.0
 * card classes have another shape; a payment service is not rebuilt): the component view shows a
 * field each for the number, expiry date (MM/YY), security code and holder name; the state is valid
 * once they hold a card's number, an expiry date not past and a security code of the right form. The SDK's
 * encryption is not rebuilt: the "encrypted" fields carry what was typed.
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
    /** What the component view's fields hold: number, expiry date, security code, holder name. */
    val input = arrayOf("", "", "", "")

    /** Whether each field holds valid input: a card's number, an expiry date not past, a security code of the right form; any name. */
    val validFields: List<Boolean>
        get() {
            val (number, expiry, securityCode) = input
            val (month, year) = expiry.substringBefore('/') to expiry.substringAfter('/', "")
            return listOf(number.length in 12..19 && number.all(Char::isDigit),
                month.toIntOrNull() in 1..12 && year.length == 2 && year.all(Char::isDigit) &&
                    java.time.YearMonth.of(2000 + year.toInt(), month.toInt()) >= java.time.YearMonth.now(),
                securityCode.length in 3..4 && securityCode.all(Char::isDigit), true)
        }

    override val state: CardComponentState
        get() {
            val (number, expiry, securityCode, holderName) = input
            val month = expiry.substringBefore('/')
            val year = expiry.substringAfter('/', "")
            val isValid = validFields.all { it }
            return CardComponentState(
                PaymentComponentData(
                    CardPaymentMethod(paymentMethod.type ?: "scheme", number, month, "20$year", securityCode, holderName),
                    storePaymentMethod = true,
                ),
                isInputValid = isValid,
                isReady = true,
                cardBrand = null,
                binValue = number.take(6),
                lastFourDigits = number.takeLast(4).takeIf { isValid },
            )
        }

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
