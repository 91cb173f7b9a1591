/*
 * Enum of payment method types, each tied to a wire string held in `id` and repeated in
 * `@SerialName` for the generated serializer.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Based on Payment Option type
 * `scheme` will be used for all card payments, regardless
 * of specific provider.
 */
@Serializable
enum class PaymentMethodType(val id: String) {
    @SerialName("klarna_paynow")
    KlarnaPayNow("klarna_paynow"),

    @SerialName("scheme")
    Card("scheme"),

    @SerialName("applepay")
    ApplePay("applepay"),

    @SerialName("paywithgoogle")
    GooglePay("paywithgoogle"),

    @SerialName("vipps")
    Vipps("vipps"),

    @SerialName("mbway")
    MbWay("mbway"),

    @SerialName("twint")
    Twint("twint"),

    @SerialName("molpay_ebanking_fpx_MY")
    MOLPayMalaysia("molpay_ebanking_fpx_MY"),

    @SerialName("molpay_ebanking_TH")
    MOLPayThailand("molpay_ebanking_TH"),

    @SerialName("molpay_boost")
    MOLPayBoost("molpay_boost"),

    Cash("cash"),
    /**
     * `PaymentMethodTypeSerializer` returns this when a decoded string matches no other constant's
     * `id`.
     */
    Unknown("")
}
