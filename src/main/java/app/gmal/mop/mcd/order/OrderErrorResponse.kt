/*
 * Models an order error body for kotlinx.serialization: a status with code and type, an optional
 * message and optional nested errors.
 */
package app.gmal.mop.mcd.order

import kotlinx.serialization.Serializable

@Serializable
data class OrderErrorResponse(
    val status: Status
) {
    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String? = null,
        val errors: List<Error>? = null
    ) {
        @Serializable
        data class Error(
            val code: Int,
            val type: String,
            val message: String,
            val service: String? = null
        )
    }
}
