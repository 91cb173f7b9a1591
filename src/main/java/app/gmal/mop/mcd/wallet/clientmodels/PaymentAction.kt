/*
 * Models each outcome of a payment step as one variant of a sealed hierarchy, so a `when` over
 * PaymentAction can cover all cases without an else branch. Each variant overrides the nullable
 * base fields it uses, and the rest stay null.
 */
package app.gmal.mop.mcd.wallet.clientmodels

import com.ralnotra.core.errors.GmalMopError

sealed class PaymentAction(
    open val action: PreReqAction? = null,
    open val redirectUrl: String? = null,
    open val transactionId: String? = null,
    open val clientTransactionId: String? = null,
    open val sessionId: String? = null,
    open val type: String? = null,
    open val json: String? = null
) {

    /**
     * Only the prerequisite step is set, and the other base fields stay null.
     */
    data class PrerequisiteAction(override val action: PreReqAction) : PaymentAction(action)

    data class MastercardAction(
        override val redirectUrl: String,
        override val transactionId: String?,
        override val sessionId: String?,
        override val clientTransactionId: String?,
        val browserCallbackUrl: CallbackUrl?,
        val pendingTimeoutInSeconds: Int = 0
    ) : PaymentAction(
        redirectUrl = redirectUrl,
        transactionId = transactionId,
        sessionId = sessionId,
        clientTransactionId = clientTransactionId
    ) {

        /**
         * Prints the same six fields, in constructor order, that a generated data class toString
         * would.
         */
        override fun toString(): String {
            return "MastercardAction(redirectUrl=$redirectUrl, transactionId=$transactionId, sessionId=$sessionId, clientTransactionId=$clientTransactionId, browserCallbackUrl=$browserCallbackUrl, pendingTimeoutInSeconds=$pendingTimeoutInSeconds)"
        }

    }

    /**
     * subType is internal, so it is hidden outside this module, yet it still counts in equals and
     * hashCode.
     */
    data class AdyenAction(override val type: String, override val json: String, internal val subType: String) : PaymentAction(type = type, json = json)

    /**
     * Nothing goes to the base constructor, yet redirectUrl read through PaymentAction still
     * returns this value, because the override replaces the getter.
     */
    data class MidtransAction(override val redirectUrl: String, val browserCallbackUrl: CallbackUrl) : PaymentAction()

    data class KCPAction(override val redirectUrl: String, val browserCallbackUrl: CallbackUrl) : PaymentAction(redirectUrl = redirectUrl)

    data class CyberSourceAction(override val redirectUrl: String, val browserCallbackUrl: CallbackUrl) : PaymentAction(redirectUrl = redirectUrl)

    data class RalvoLixAction(val paymentToken: String) : PaymentAction()

    /**
     * Failure variant: message may be null, but metadata may not.
     */
    data class Error(val message: String?, val metadata: Map<String, Any>, val errorType: GmalMopError) : PaymentAction()
}
