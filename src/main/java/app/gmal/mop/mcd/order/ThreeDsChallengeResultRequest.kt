/*
 * Request body that reports a 3DS challenge result together with its payment data. It is
 * serializable, and its nested classes give the shape threeDs2.adyen.challenge, which holds the
 * two strings.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

/**
 * With default kotlinx naming, each property name becomes its JSON key, so renaming a property
 * changes the wire format.
 */
@Serializable
class ThreeDsChallengeResultRequest(
    val threeDs2: ThreeDs2,
) : AdyenActionResultRequest {
    @Serializable
    data class ThreeDs2(
        val adyen: Adyen,
    ) {
        @Serializable
        data class Adyen(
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
         * Both parameters are plain strings that are easy to swap, so callers pass them by name.
         * The values are copied without checks into the innermost Challenge.
         */
        fun from(paymentData: String, challengeResult: String): ThreeDsChallengeResultRequest {
            return ThreeDsChallengeResultRequest(
                threeDs2 = ThreeDs2(
                    adyen = ThreeDs2.Adyen(
                        challenge = ThreeDs2.Adyen.Challenge(
                            challengeResult = challengeResult,
                            paymentData = paymentData,
                        ),
                    ),
                ),
            )
        }
    }
}
