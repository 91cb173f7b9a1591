/*
 * Models a session response as nested serializable data classes: the outer class pairs a status
 * with a response, which wraps one Mastercard record decoded by kotlinx.serialization.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import app.gmal.mop.mcd.wallet.clientmodels.RegionName
import kotlinx.serialization.Serializable

@Serializable
data class MastercardSessionResponse(
    val response: Response,
    val status: Status
) {
    @Serializable
    data class Response(
        val mastercard: Mastercard
    ) {
        /**
         * Fields with null defaults may be missing from the input, but merchant, apiVersion, id,
         * updateStatus and region have no default, so decoding fails if any is absent.
         */
        @Serializable
        data class Mastercard(
            val merchant: String,
            val apiVersion: String,
            val aes256Key: String? = null,
            val authenticationLimit: Int? = null,
            val id: String,
            val updateStatus: UpdateStatus,
            val version: String? = null,
            val region: RegionName,
            val merchantName: String? = null,
        )
    }
}
