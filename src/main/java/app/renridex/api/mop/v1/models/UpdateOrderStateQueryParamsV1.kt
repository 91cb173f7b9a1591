/*
 * Serializable query parameters for an order state update, with a required, non-null desiredState.
 */
package app.renridex.api.mop.v1.models

import kotlinx.serialization.Serializable

@Serializable
data class UpdateOrderStateQueryParamsV1(
    val desiredState: OrderState,
)
