/*
 * Kotlinx-serialization model of a 3-D Secure response; paymentData and details are required,
 * while a missing detail key leaves that field null.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ParsedThreeDsResponseJsonData(
    val paymentData: String,
    val details: Details,
) {
    /**
     * Dotted JSON keys need SerialName; PaRes and MD use their property names as keys.
     */
    @Serializable
    data class Details(
        @SerialName(value = "threeds2.fingerprint") val fingerprint: String? = null,
        @SerialName(value = "threeds2.challengeResult") val challengeResult: String? = null,
        val PaRes: String? = null,
        val MD: String? = null,
    )
}
