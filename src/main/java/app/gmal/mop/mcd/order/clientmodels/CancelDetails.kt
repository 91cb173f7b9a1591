/*
 * Describes an order cancellation; the reason takes a fixed default when omitted.
 */
package app.gmal.mop.mcd.order.clientmodels

data class CancelDetails(
    val orderId: String,
    val reason: String = "noCancellationReason",
    val cancellingParty: String,
    val details: String
)
