package app.gmal.mop.mcd.order.builder

import app.gmal.mop.mcd.order.clientmodels.CancelDetails
import app.gmal.mop.mcd.order.internalmodels.api.CancelDetailsData
import app.gmal.mop.mcd.order.internalmodels.api.CancelOrderRequest

/**
 * A data class responsible for building a [CancelOrderRequest] from [CancelDetails].
 *
 * This builder helps in creating the necessary API request payload for order cancellation.
 *
 * @property cancelDetails The details of the cancellation.
 */
data class CancelOrderRequestBuilder(
    private val cancelDetails: CancelDetails
) {
    /**
     * Converts the [cancelDetails] into a [CancelOrderRequest] object.
     *
     * @return A [CancelOrderRequest] suitable for the API.
     */
    fun build() = CancelOrderRequest(
        orderId = cancelDetails.orderId,
        cancelDetails = CancelDetailsData(
            reason = cancelDetails.reason,
            details = cancelDetails.details,
            cancellingParty = cancelDetails.cancellingParty
        )
    )
}
