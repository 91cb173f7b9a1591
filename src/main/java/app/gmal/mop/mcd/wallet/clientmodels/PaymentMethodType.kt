/*
 * Lists the payment methods the wallet knows, each with a string id, and maps an id back to its
 * entry, falling back to Unknown when no id matches.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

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
    @SerialName("blik")
    Blik("blik"),
    @SerialName("twint")
    Twint("twint"),
    @SerialName("grabpay_MY")
    GrabPayMalaysia("grabpay_MY"),
    @SerialName("grabpay_SG")
    GrabPaySingapore("grabpay_SG"),
    @SerialName("molpay_ebanking_fpx_MY")
    MOLPayMalaysia("molpay_ebanking_fpx_MY"),
    @SerialName("molpay_ebanking_TH")
    MOLPayThailand("molpay_ebanking_TH"),
    @SerialName("molpay_boost")
    MOLPayBoost("molpay_boost"),
    @SerialName("ideal")
    Ideal("ideal"),
    @SerialName("cash")
    Cash("cash"),
    @SerialName("webview_kcp")
    CyberSource("webview_kcp"),
    @SerialName("alipay_hk")
    ALIPAY_HK("alipay_hk"),
    @SerialName("payme")
    PAY_ME("payme"),
    @SerialName("midtrans")
    Midtrans("midtrans"),
    @SerialName("touchngo")
    TOUCH_N_GO("touchngo"),
    @SerialName("asia_pay")
    RalvoLix("asia_pay"),
    @SerialName("Kcp")
    KCP("Kcp"),
    /**
     * Its id keeps a capital O while its serialized name is lowercase, and PaymentProviderType
     * compares payment method ids against this id.
     */
    @SerialName("ottu")
    Ottu("Ottu"),
    @SerialName("iris")
    Iris("iris"),
    Unknown("");

    companion object {

        /**
         * Built once, when the companion is first used; the ids are all distinct, so no entry
         * overwrites another.
         */
        private val map = entries.associateBy(PaymentMethodType::id)
        /**
         * Lookup is exact and case-sensitive: get("blik") gives Blik, while get("BLIK") gives
         * Unknown.
         */
        fun get(id: String) : PaymentMethodType = map[id] ?: Unknown

    }
}
