/*
 * Builds the serializable body that reports a 3-D Secure redirect result as an
 * AdyenActionResultRequest, with the companion factory nesting paymentData, md and paRes into it.
 */
package app.gmal.mop.adyen.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsRedirectResultRequest(
    val adyen: Adyen,
) : AdyenActionResultRequest {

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
         * The factory takes no payload argument, so payload always keeps its null default here.
         */
        fun from(paymentData: String, md: String, paRes: String) =
            ThreeDsRedirectResultRequest(
                adyen = Adyen(
                    threeDs2 = Adyen.ThreeDs2(
                        redirect = Adyen.ThreeDs2.Redirect(
                            details = Adyen.ThreeDs2.Redirect.Details(
                                md = md,
                                paRes = paRes
                            ),
                            paymentData = paymentData
                        )
                    )
                )
            )
    }
}
