/*
 * Stand-in for the Adyen checkout 5.x payment-method details (the SDK 5.x is not served here; a
 * payment service is not rebuilt): what the shopper entered for each method, with the fields the
 * app reads, written as JSON under the same names.
 */
package com.adyen.checkout.components.core.paymentmethod

import org.json.JSONObject

abstract class PaymentMethodDetails {
    abstract val type: String?

    open fun toJson(): JSONObject = JSONObject().put("type", type)
}

data class CardPaymentMethod(
    override val type: String? = "scheme",
    val encryptedCardNumber: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val encryptedSecurityCode: String? = null,
    val holderName: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("encryptedCardNumber", encryptedCardNumber)
        .put("encryptedExpiryMonth", encryptedExpiryMonth).put("encryptedExpiryYear", encryptedExpiryYear)
        .put("encryptedSecurityCode", encryptedSecurityCode).put("holderName", holderName)
}

data class GiftCardPaymentMethod(
    override val type: String? = "giftcard",
    val encryptedCardNumber: String? = null,
    val encryptedSecurityCode: String? = null,
    val encryptedExpiryMonth: String? = null,
    val encryptedExpiryYear: String? = null,
    val brand: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("encryptedCardNumber", encryptedCardNumber)
        .put("encryptedSecurityCode", encryptedSecurityCode).put("encryptedExpiryMonth", encryptedExpiryMonth)
        .put("encryptedExpiryYear", encryptedExpiryYear).put("brand", brand)
}

data class MBWayPaymentMethod(
    override val type: String? = "mbway",
    val telephoneNumber: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("telephoneNumber", telephoneNumber)
}

data class BlikPaymentMethod(
    override val type: String? = "blik",
    val blikCode: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("blikCode", blikCode)
}

data class MolpayPaymentMethod(
    override val type: String? = null,
    val issuer: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("issuer", issuer)
}

data class GenericPaymentMethod(override val type: String? = null) : PaymentMethodDetails()

data class GooglePayPaymentMethod(
    override val type: String? = "googlepay",
    val googlePayToken: String? = null,
    val googlePayCardNetwork: String? = null,
) : PaymentMethodDetails() {
    override fun toJson(): JSONObject = super.toJson().put("googlePayToken", googlePayToken)
        .put("googlePayCardNetwork", googlePayCardNetwork)
}
