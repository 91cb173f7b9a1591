package app.gmal.mop.adyen.wallet

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization uses property names as keys, so this encodes as
 * {"adyen":{"klarna":{accountName, redirectResult, paymentData}}}. Renaming a property or a
 * nesting level changes the payload.
 */
@Serializable
class KlarnaRedirectResultRequest(
    val adyen: Adyen
) : AdyenActionResultRequest {

    companion object {
        /**
         * Factory method to create a `KlarnaRedirectResultRequest` instance using the provided parameters.
         *
         * @param paymentData The payment data of the payment.
         * @param redirectResult The result of the Klarna redirect.
         * @param accountName The name of the Klarna account.
         * @return A new instance of `KlarnaRedirectResultRequest` constructed with the supplied parameters.
         */
        fun from(
            paymentData: String,
            redirectResult: String,
            accountName: String
        ): KlarnaRedirectResultRequest {
            // The parameter order here differs from Klarna's constructor, and all three values are
            // Strings, so named arguments keep them from being silently swapped.
            return KlarnaRedirectResultRequest(
                Adyen(
                    Adyen.Klarna(
                        accountName = accountName,
                        redirectResult = redirectResult,
                        paymentData = paymentData
                    )
                )
            )
        }
    }

    /**
     * Represents the Adyen-specific data of a Klarna redirect result.
     *
     * @property klarna The Klarna-specific data.
     */
    @Serializable
    data class Adyen(
        val klarna: Klarna
    ) {
        /**
         * Represents the Klarna-specific data of a Klarna redirect result.
         *
         * @property accountName The name of the Klarna account.
         * @property redirectResult The result of the Klarna redirect.
         * @property paymentData The payment data of the payment.
         */
        @Serializable
        data class Klarna(
            val accountName: String,
            val redirectResult: String,
            val paymentData: String
        )
    }
}
