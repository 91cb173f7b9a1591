/*
 * Describes the JSON error body of a wallet call: a status with its code, type, optional message
 * and an optional list of per-service errors.
 */
package app.gmal.mop.mcd.wallet

import kotlinx.serialization.Serializable

@Serializable
internal class WalletErrorResponse(val status: Status) {
    @Serializable
    data class Status(val code: Int, val type: String, val message: String? = null, val errors: List<Error>? = null) {
        @Serializable
        data class Error(val code: Int, val type: String, val message: String, val service: String? = null)
    }
}
