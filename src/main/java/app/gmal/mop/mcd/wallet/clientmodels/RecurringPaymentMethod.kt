/*
 * Models recurring payment methods as a closed set of two provider variants that share one base
 * contract. Each variant fixes its own psp, so callers can read psp or branch on the sealed type.
 * The Adyen variant carries optional raw json and leaves the issuer fields at their null defaults.
 * The MasterCard variant requires an issuer list and an issuer icon, and leaves json null.
 */
package app.gmal.mop.mcd.wallet.clientmodels

sealed class RecurringPaymentMethod(
    open val name: String,
    open val icon: String,
    open val json: String? = null,
    open val limit: Limit? = null,
    open val type: PaymentMethodType,
    open val issuersIcon: String? = null,
    open val issuers: List<MasterCardRecurringPaymentMethod.Issuer>? = null,
    open val enableStoreCardConsent: Boolean,
    open val psp: PaymentProviderType
) {

    /**
     * The Adyen variant never sets issuers or issuersIcon, so both stay null on this type.
     */
    data class AdyenRecurringPaymentMethod(
        override val name: String,
        override val icon: String,
        override val json: String?,
        override val limit: Limit?,
        override val type: PaymentMethodType,
        override val enableStoreCardConsent: Boolean,
    ) : RecurringPaymentMethod(
        name, icon, json, limit, type, enableStoreCardConsent = enableStoreCardConsent,
        psp = PaymentProviderType.Adyen
    )


    data class MasterCardRecurringPaymentMethod(
        override val name: String,
        override val icon: String,
        override val issuersIcon: String,
        override val issuers: List<Issuer>,
        override val limit: Limit?,
        override val type: PaymentMethodType,
        override val enableStoreCardConsent: Boolean,
    ) : RecurringPaymentMethod(
        name, icon,
        limit = limit,
        type = type,
        issuersIcon = issuersIcon,
        issuers = issuers,
        enableStoreCardConsent = enableStoreCardConsent,
        psp = PaymentProviderType.MastercardGateway
    ) {


        /**
         * The base class types its issuers property with this nested class, so the class is used
         * outside MasterCard code too.
         */
        data class Issuer(
            val issuerName: String
        )
    }
}
