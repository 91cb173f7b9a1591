/*
 * Models three payment action payloads as a serializable sealed hierarchy, where each subclass
 * sets the base type string from a companion constant.
 */
package app.gmal.mop.adyen

import kotlinx.serialization.Serializable

@Serializable
sealed class AdyenActionData(val type: String) {

    @Serializable
    data class RedirectActionData(val method: String, val url: String, val paymentMethodType: String, val paymentData: String) : AdyenActionData(REDIRECT_TYPE)

    @Serializable
    data class ChallengeActionData(val token: String, val paymentData: String) : AdyenActionData(THREE_DS2_CHALLENGE_TYPE)

    @Serializable
    data class FingerprintActionData(val token: String, val paymentData: String) : AdyenActionData(THREE_DS2_FINGERPRINT_TYPE)

    companion object {
        const val UNKNOWN = ""

        const val REDIRECT = "redirect"
        /**
         * Subclasses pass the *_TYPE constants as type. REDIRECT holds the same text, but
         * CHALLENGE and FINGER_PRINT differ from their *_TYPE partners.
         */
        const val REDIRECT_TYPE = "redirect"

        const val THREE_DS2_CHALLENGE_TYPE = "threeDS2Challenge"
        const val CHALLENGE = "3ds2_challenge"

        const val THREE_DS2_FINGERPRINT_TYPE = "threeDS2Fingerprint"
        const val FINGER_PRINT = "3ds2_fingerprint"
    }
}
