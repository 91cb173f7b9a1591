/*
 * Builds the body that reports a 3-D Secure 2 challenge outcome, placing the challenge result and
 * payment data under adyen, then threeDs2, then challenge, so serialization produces that nested
 * object shape.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsChallengeResultRequest(
    val adyen: Adyen
) : AdyenActionResultRequest {

    @Serializable
    data class Adyen(
        val threeDs2: ThreeDs2
    ) {
        @Serializable
        data class ThreeDs2(
            val challenge: Challenge
        ) {
            @Serializable
            data class Challenge(
                val challengeResult: String,
                val paymentData: String
            )
        }
    }

    companion object {
        /**
         * The parameters come paymentData first, unlike Challenge's constructor; the named
         * arguments keep each value in its own field.
         */
        fun from(paymentData: String, challengeResult: String): ThreeDsChallengeResultRequest {
            return ThreeDsChallengeResultRequest(
                adyen = Adyen(
                    threeDs2 = Adyen.ThreeDs2(
                        challenge = Adyen.ThreeDs2.Challenge(
                            challengeResult = challengeResult,
                            paymentData = paymentData
                        )
                    )
                )
            )
        }
    }
}
