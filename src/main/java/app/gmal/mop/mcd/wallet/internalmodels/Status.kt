/*
 * Serializable status payload with a numeric code and type, plus an optional message and an
 * optional list of per-service errors.
 */
package app.gmal.mop.mcd.wallet.internalmodels

import kotlinx.serialization.Serializable

@Serializable
public data class Status(
    val code: Int,
    val type: String,
    val message: String? = null,
    val errors: List<Error>? = null
) {

    @Serializable
    public data class Error(
        val code: Int,
        val type: String,
        val message: String,
        val service: String? = null
    )
}
