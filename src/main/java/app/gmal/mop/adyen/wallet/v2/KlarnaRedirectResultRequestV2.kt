/*
 * Builds the serializable request that reports a Klarna redirect's outcome, nesting account name,
 * redirect result and payment data under adyen.klarna. The companion factory assembles that
 * nesting.
 */
package app.gmal.mop.adyen.wallet.v2

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import io.ktor.util.reflect.typeInfo
import kotlinx.serialization.Serializable

@Serializable
class KlarnaRedirectResultRequestV2(
    val adyen: Adyen?
) : PaymentActionResultRequest {
    /**
     * Gives the concrete class's ktor TypeInfo to code that holds only the
     * PaymentActionResultRequest interface.
     */
    override val typeInformation: TypeInfo
        get() = typeInfo<KlarnaRedirectResultRequestV2>()

    @Serializable
    data class Adyen(
        val klarna: Klarna
    ) {
        @Serializable
        data class Klarna(
            val accountName: String,
            val redirectResult: String,
            val paymentData: String
        )
    }

    companion object {
        /**
         * Parameter order differs from Klarna's constructor order, so the arguments are re-ordered
         * here.
         */
        fun from(paymentData: String, redirectResult: String, accountName: String): KlarnaRedirectResultRequestV2 =
            KlarnaRedirectResultRequestV2(
                Adyen(
                    Adyen.Klarna(accountName, redirectResult, paymentData)
                )
            )
    }
}
