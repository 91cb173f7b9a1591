/*
 * Builds a serializable body for a 3DS redirect result by nesting three strings under
 * adyen.threeDs2.redirect, where details holds md and paRes beside paymentData. The from factory
 * assembles every layer, and kotlinx.serialization writes each property name as a JSON key, so
 * renaming a property changes the body.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsRedirectResultRequest(
    val adyen: Adyen
) : AdyenActionResultRequest {
    @Serializable
    data class Adyen(
        val threeDs2: ThreeDs2
    ) {
        @Serializable
        data class ThreeDs2(
            val redirect: Redirect
        ) {
            @Serializable
            data class Redirect(
                val details: Details,
                val paymentData: String
            ) {
                @Serializable
                data class Details(
                    val md: String,
                    val paRes: String
                )
            }
        }
    }


    companion object {
        /**
         * Details is built by position, so md and paRes, both Strings, must keep this order or
         * their values swap with no compile error.
         */
        fun from(paymentData: String, md: String, paRes: String) =
            ThreeDsRedirectResultRequest(
                adyen = Adyen(
                    threeDs2 = Adyen.ThreeDs2(
                        redirect = Adyen.ThreeDs2.Redirect(
                            details = Adyen.ThreeDs2.Redirect.Details(
                                md,
                                paRes,
                            ),
                            paymentData
                        )
                    )
                )
            )
    }
}
