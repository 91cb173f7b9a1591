/*
 * Models the 3-D Secure actions a payment may require as a serializable sealed hierarchy, where
 * each variant passes one companion constant up to the base as its type.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
sealed class ThreeDsActionData(val type: String) {
    companion object {
        const val threeDsRedirectType = "redirect"
        const val threeDS2FingerprintType = "threeDS2Fingerprint"
        const val threeDS2ChallengeType = "threeDS2Challenge"
    }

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

    /**
     * Unlike the two token variants, a redirect carries an HTTP method, target URL and payment
     * method type.
     */
    @Serializable
    data class RedirectActionData(
        val method: String,
        val url: String,
        val paymentMethodType: String,
        val paymentData: String
    ) : ThreeDsActionData(threeDsRedirectType)
}
