/*
 * Builds the serializable request body that reports a redirect-based 3-D Secure result, nested as
 * adyen, then threeDs2, then redirect, then details plus paymentData. Callers fill this tree from
 * three strings through from, and the request exposes its own type information as a
 * PaymentActionResultRequest.
 */
package app.gmal.mop.adyen.wallet.v2

import app.gmal.mop.adyen.internalmodels.PaymentActionResultRequest
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.Serializable

@Serializable
class ThreeDsRedirectResultRequest(
    val adyen: Adyen,
) : PaymentActionResultRequest {

    /**
     * Pairs the class with its reflected type; if typeOf throws, the type part becomes null and
     * only the class is kept.
     */
    override val typeInformation: TypeInfo
        get() =
            TypeInfo(
                ThreeDsRedirectResultRequest::class,
                try { typeOf<ThreeDsRedirectResultRequest>() } catch (_: Throwable) { null }
            )

    @Serializable
    data class Adyen(
        val threeDs2: ThreeDs2,
    ) {
        @Serializable
        data class ThreeDs2(
            val redirect: Redirect,
        ) {
            @Serializable
            data class Redirect(
                val details: Details,
                val paymentData: String,
            ) {
                /**
                 * Only payload is optional, defaulting to null; from never sets it.
                 */
                @Serializable
                data class Details(
                    val md: String,
                    val payload: String? = null,
                    val paRes: String,
                )
            }
        }
    }

    companion object {
        /**
         * Places the three strings into the nested tree unchanged, with no checks, so empty values
         * pass through as given.
         */
        fun from(paymentData: String, md: String, paRes: String): ThreeDsRedirectResultRequest =
            ThreeDsRedirectResultRequest(
                Adyen(
                    threeDs2 = Adyen.ThreeDs2(
                        redirect = Adyen.ThreeDs2.Redirect(
                            details = Adyen.ThreeDs2.Redirect.Details(
                                md = md,
                                paRes = paRes,
                            ),
                            paymentData = paymentData,
                        )
                    )
                )
            )
    }
}
