/*
 * Builds the serializable body that reports a 3-D Secure 2 challenge result, nesting it as
 * adyen.threeDs2.challenge under AdyenActionResultRequest; the companion factory assembles that
 * nesting from two strings.
 */
package app.gmal.mop.adyen.wallet

import kotlinx.serialization.Serializable

@Serializable
class ThreeDsChallengeResultRequest(
    val adyen: Adyen,
) : AdyenActionResultRequest {
    @Serializable
    data class Adyen(
        val threeDs2: ThreeDs2,
    ) {
        @Serializable
        data class ThreeDs2(
            val challenge: Challenge,
        ) {
            @Serializable
            data class Challenge(
                val challengeResult: String,
                val paymentData: String,
            )
        }
    }

    companion object {
        /**
         * The factory takes paymentData first, but Challenge declares challengeResult first, so
         * the arguments are passed in swapped order; changing either order alone would mix up the
         * two values.
         */
        fun from(paymentData: String, challengeResult: String): ThreeDsChallengeResultRequest {
            return ThreeDsChallengeResultRequest(
                Adyen(
                    Adyen.ThreeDs2(
                        Adyen.ThreeDs2.Challenge(
                            challengeResult,
                            paymentData,
                        )
                    )
                )
            )
        }
    }
}
