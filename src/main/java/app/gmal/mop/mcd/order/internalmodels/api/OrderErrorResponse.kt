/*
 * Models an order error body for kotlinx.serialization: a status holding a code and type, an
 * optional message and optional nested errors.
 */
package app.gmal.mop.mcd.order.internalmodels.api

import kotlinx.serialization.Serializable

@Serializable
class OrderErrorResponse(val status : OrderErrorResponse.Status) {
    @Serializable
    data class Status(val code: Int, val type: String, val message: String? = null, val errors: List<Error>? = null) {
        @Serializable
        data class Error(val code: Int, val type: String, val message: String, val service : String? = null)
    }
}
