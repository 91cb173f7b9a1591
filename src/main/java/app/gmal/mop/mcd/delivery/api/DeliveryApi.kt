/*
 * Declares the network contract for fetching delivery options, returning either a decoded response
 * or a typed error result for the caller to inspect.
 */
package app.gmal.mop.mcd.delivery.api

import app.gmal.mop.mcd.delivery.api.util.Result
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionRequest
import app.gmal.mop.mcd.delivery.internalmodels.DeliveryOptionResponse
import app.gmal.mop.mcd.order.internalmodels.api.ErrorResponse

interface DeliveryApi {
    suspend fun deliveryOptions(data: DeliveryOptionRequest): Result<DeliveryOptionResponse, ErrorResponse>
}
