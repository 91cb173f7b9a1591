/*
 * Closed set of client payment events: a coded payment failure, or a cancellation.
 */
package app.gmal.mop.mcd.order.clientmodels

sealed class ClientEvent {
    data class PaymentError(val errorCode: String, val errorName: String, val apiErrorCode: String?) : ClientEvent()
    object CancelledPayment : ClientEvent()
}
