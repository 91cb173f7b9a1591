package app.gmal.mop.mcd.wallet.clientmodels

import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import kotlinx.serialization.Serializable

@Serializable
enum class PaymentProviderType(val pspId: String, val pspName: String) {
    Adyen("15", "Adyen"),
    CyberSource("7", "CyberSource"),
    MastercardGateway("16", "MastercardGateway"),
    Midtrans("18", "Midtrans"),
    RalvoLix("19", "RalvoLix"),
    Kcp("20", "Kcp"),
    /**
     * Unknown repeats Adyen's pspId and name, so a fallback value still reports itself as Adyen to
     * anything reading those fields.
     */
    Unknown("15", "Adyen");

    companion object {

        /**
         * Unknown is left out of the map because it repeats Adyen's pspId, so "15" maps to Adyen.
         */
        private val map = entries.filter { it != Unknown }.associateBy(PaymentProviderType::pspId)
        fun get(id: String) : PaymentProviderType = map[id] ?: Unknown

        /**
         * Returns the HTTPS callback URL for CyberSource, Midtrans and Kcp, and for
         * MastercardGateway with the Ottu payment method; an empty one otherwise.
         * @param psp the payment service provider
         * @param type the payment method id
         * @return the callback URL
         */
        internal fun getBrowserCallbackInfo(
            psp: PaymentProviderType,
            type: String? = null
        ) : CallbackUrl {

            val cyberSourceCallbackInfo = CallbackUrl(
                scheme = URLProtocol.HTTPS.name,
                host = "callback.example"
            )

            // && binds tighter than ||, so MastercardGateway qualifies only when type equals the
            // Ottu id "Ottu". Adyen, RalvoLix and Unknown never qualify.
            if (
                setOf(
                    CyberSource,
                    Midtrans,
                    Kcp
                ).contains(psp) ||
                psp == MastercardGateway &&
                type == PaymentMethodType.Ottu.id
            ) {
                return cyberSourceCallbackInfo
            }

            // An empty protocol and domain name mean there is no callback.
            return CallbackUrl(
                scheme = "",
                host = "",
            )
        }

        /**
         * Returns the HTTPS referral URL for CyberSource, RalvoLix and Kcp, and for
         * MastercardGateway with the Ottu payment method; null otherwise.
         * @param psp the payment service provider
         * @param type the payment method
         * @return the referral URL, or null
         */
        internal fun getHardcodedInfo(
            psp: PaymentProviderType,
            type: PaymentMethodType? = null
        ) : String? {

            val referralUrl = URLBuilder(
                protocol = URLProtocol.HTTPS,
                host = "callback.example"
            ).build().toString()

            // This set differs from the callback one: RalvoLix gets a referral URL but no callback,
            // and Midtrans gets the reverse. Here type is compared as an enum, not by id.
            if (
                setOf(
                    CyberSource,
                    RalvoLix,
                    Kcp
                ).contains(psp) ||
                psp == MastercardGateway &&
                type == PaymentMethodType.Ottu
            ) {
                return referralUrl
            }

            return null
        }
    }
}
