/*
 * A closed set of payment action results with one subtype per provider; the base holds optional
 * JSON, transaction, session, client transaction and redirect URL values, each defaulting to null.
 */
package app.gmal.mop.adyen.clientmodels

sealed class PaymentActionResult(
	open val json: String? = null,
	open val transactionId: String? = null,
	open val sessionId: String? = null,
	open val clientTransactionId: String? = null,
	open val redirectResponseUrl: String? = null,
) {

	data class MasterCardActionResult(
		override val transactionId: String? = null,
		override val sessionId: String?,
		override val clientTransactionId: String?
	) : PaymentActionResult(
		transactionId = transactionId,
		sessionId = sessionId,
		clientTransactionId = clientTransactionId
	)

	/**
	 * This subtype requires a non-null json, and it is passed to the base.
	 */
	data class AdyenActionResult(
		override val json: String
	) : PaymentActionResult(json = json)

	/**
	 * These objects carry no data, so every base value stays null.
	 */
	object KCPActionResult : PaymentActionResult()

	object MidtransActionResult : PaymentActionResult()

	object RalvoLixActionResult : PaymentActionResult()

	object CyberSourceActionResult : PaymentActionResult()
}
