/*
 * Models three kinds of 3-D Secure action data as a sealed, serializable hierarchy, where each
 * subclass fixes its type tag by passing a companion constant to the base constructor.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

@Serializable
sealed class ThreeDsActionData(val type: String) {
    companion object {
        const val threeDsRedirectType = "redirect"
        const val threeDS2FingerprintType = "threeDS2Fingerprint"
        const val threeDS2ChallengeType = "threeDS2Challenge"
    }

    /**
     * Redirect carries the method and URL to follow, along with the payment data.
     */
    @Serializable
    data class RedirectActionData(
            val method: String,
            val url: String,
            val paymentMethodType: String,
            val paymentData: String
    ) : ThreeDsActionData(threeDsRedirectType)

    /**
     * Fingerprint and challenge have identical fields, so only the type tag tells them apart.
     */
    @Serializable
    data class FingerprintActionData(
            val token: String,
            val paymentData: String
    ) : ThreeDsActionData(threeDS2FingerprintType)

    @Serializable
    data class ChallengeActionData(
            val token: String,
            val paymentData: String
    ) : ThreeDsActionData(threeDS2ChallengeType)
}
