/*
 * Builds the serializable request body that reports a 3-D Secure redirect result by nesting the
 * md, paRes and paymentData strings under threeDs2, adyen and redirect objects, whose property
 * names become the JSON keys. The companion factory assembles this nesting from three flat
 * strings.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

/**
 * Request body carrying the 3-D Secure redirect result (`md`, `paRes` and `paymentData`).
 */
@Serializable
class ThreeDsRedirectResultRequest(
    val threeDs2: ThreeDs2,
) : AdyenActionResultRequest {
    @Serializable
    data class ThreeDs2(
        val adyen: Adyen,
    ) {
        @Serializable
        data class Adyen(
            val redirect: Redirect,
        ) {
            /**
             * paymentData sits beside details, not inside it.
             */
            @Serializable
            data class Redirect(
                val details: Details,
                val paymentData: String,
            ) {
                @Serializable
                data class Details(
                    val md: String,
                    val paRes: String,
                )
            }
        }
    }

    companion object {
        /**
         * All three parameters are Strings, so swapped positional arguments still compile;
         * from("pd", "m", "p") yields details md "m", paRes "p" and paymentData "pd".
         */
        fun from(
            paymentData: String,
            md: String,
            paRes: String,
        ): ThreeDsRedirectResultRequest = ThreeDsRedirectResultRequest(
            threeDs2 = ThreeDs2(
                adyen = ThreeDs2.Adyen(
                    redirect = ThreeDs2.Adyen.Redirect(
                        details = ThreeDs2.Adyen.Redirect.Details(md = md, paRes = paRes),
                        paymentData = paymentData,
                    ),
                ),
            ),
        )
    }
}
