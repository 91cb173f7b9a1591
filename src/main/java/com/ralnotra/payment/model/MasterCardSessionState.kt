/*
 * Models the stages of a card payment session with the gateway: nothing started, a sessionless
 * path, an opened session, a transaction awaiting redirect, or a Google Pay session. Each subtype
 * hands its values to the base constructor as plain parameters that the base does not store, so
 * values are read only from the subtypes that declare them.
 */
package com.ralnotra.payment.model

import com.sylatix.gateway.android.sdk.Gateway

sealed class MasterCardSessionState(
    gateway: Gateway?,
    sessionId: String?,
    apiVersion: String?,
    transactionId: String?,
    redirectUrl: String?,
    clientTransactionId: String?,
) {
    data object Initial : MasterCardSessionState(null, null, null, null, null, null)
    data object SessionlessTransaction : MasterCardSessionState(null, null, null, null, null, null)
    data class Opened(
        val gateway: Gateway,
        val sessionId: String,
        val apiVersion: String,
    ) : MasterCardSessionState(gateway, sessionId, apiVersion, null, null, null)

    /**
     * The transaction ids may be null, but redirectHtml must be present.
     */
    data class OngoingTransaction(
        val gateway: Gateway,
        val sessionId: String,
        val apiVersion: String,
        val transactionId: String?,
        val redirectHtml: String,
        val clientTransactionId: String?,
    ) : MasterCardSessionState(gateway, sessionId, apiVersion, transactionId, redirectHtml, clientTransactionId)

    data class GooglePay(val sessionId: String) : MasterCardSessionState(null, sessionId, null, null, null, null) {
        override fun toString(): String {
            return "GooglePay(sessionId=${sessionId})"
        }
    }
}
