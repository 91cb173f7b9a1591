/*
 * Serializable payload that nests a Klarna redirect's account name, redirect result and payment
 * data under adyen.klarna, and is built through from.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
internal class KlarnaRedirectResultRequest(
    val adyen: Adyen
) : AdyenActionResultRequest {

    @Serializable
    data class Adyen(
        val klarna: Klarna
    ) {
        @Serializable
        data class Klarna(
            val accountName: String,
            val redirectResult: String,
            val paymentData: String,
        )
    }

    companion object {
        /**
         * The parameter order (paymentData, redirectResult, accountName) differs from the Klarna
         * field order, so positional callers must follow this order.
         */
        fun from(paymentData: String, redirectResult: String, accountName: String): KlarnaRedirectResultRequest =
            KlarnaRedirectResultRequest(
                adyen = Adyen(
                    klarna = Adyen.Klarna(
                        accountName = accountName,
                        redirectResult = redirectResult,
                        paymentData = paymentData,
                    )
                )
            )
    }
}
