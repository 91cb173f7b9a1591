/*
 * Builds a serializable request that reports a 3DS2 challenge result. The two strings sit inside
 * nested threeDs2, adyen and challenge objects, so the serialized body has that same nesting.
 */
package app.gmal.mop.adyen.order

import kotlinx.serialization.Serializable

/**
 * Request carrying the result of an Adyen 3DS2 challenge.
 */
@Serializable
class ThreeDsChallengeResultRequest(val threeDs2: ThreeDs2) : AdyenActionResultRequest {

    @Serializable
    data class ThreeDs2(val adyen: Adyen) {
        @Serializable
        data class Adyen(val challenge: Challenge) {
            @Serializable
            data class Challenge(
                val challengeResult: String,
                val paymentData: String,
            )
        }
    }

    companion object {
        /**
         * The parameters come in the opposite order to Challenge's fields. Named arguments keep
         * each value in the right field, so swapping the call's arguments would silently exchange
         * the two strings.
         */
        fun from(paymentData: String, challengeResult: String): ThreeDsChallengeResultRequest {
            return ThreeDsChallengeResultRequest(
                threeDs2 = ThreeDs2(
                    adyen = ThreeDs2.Adyen(
                        challenge = ThreeDs2.Adyen.Challenge(
                            challengeResult = challengeResult,
                            paymentData = paymentData
                        )
                    )
                )
            )
        }
    }
}
