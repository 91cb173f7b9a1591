/*
 * Models a decoded 3-D Secure response as a required paymentData string plus a nested Details
 * object, both kotlinx-serializable.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParsedThreeDsResponseJsonData(
    val paymentData: String,
    val details: Details
) {

    /**
     * Every field defaults to null, so decoding still succeeds when a key is absent from the JSON.
     */
    @Serializable
    data class Details(
        @SerialName("threeds2.fingerprint") val fingerprint: String? = null,
        @SerialName("threeds2.challengeResult") val challengeResult: String? = null,
        val PaRes: String? = null,
        val MD: String? = null
    )

}
