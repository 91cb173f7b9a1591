/*
 * Resolves a redirect result bundle by the transactionId it carries rather than by a result code:
 * a present id is a success and a missing one is a failure unless isSessionLessTransaction was set
 * at construction, while a CANCELLED status overrides both.
 */
package com.ralnotra.payment.domain

import android.os.Bundle

import app.gmal.mop.mcd.order.PaymentSdkError

import com.ralnotra.core.errors.GmalMopException

import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.BundleResultStatus
import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.getResultStatus

const val EXTRA_TRANSACTION_ID = "transactionId"
const val ERROR_TRANSACTION_MISSING = "transactionId is missing form redirectResult"

/**
 * Defaults to false, so a plain instance fails when the bundle has no transactionId.
 */
internal class MasterCardRedirectResultHandler(
    val isSessionLessTransaction: Boolean = false,
) : RedirectResultHandler {
    override val provider: String = "MastercardSDK"

    override suspend fun handleResult(
        result: Bundle,
        onFailure: (Throwable) -> Unit,
        onSuccess: suspend (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        val transactionId = result.getString(EXTRA_TRANSACTION_ID)
        when {
            result.getResultStatus() == BundleResultStatus.CANCELLED -> onCancel()
            transactionId != null -> onSuccess(transactionId)
            // Reached only when transactionId is absent; with the flag set, onSuccess gets null
            // instead of an id.
            isSessionLessTransaction -> onSuccess(null)
            else ->
                onFailure(
                    GmalMopException(
                        PaymentSdkError(ERROR_TRANSACTION_MISSING),
                        ERROR_TRANSACTION_MISSING,
                        null,
                        mapOf("errorAnalyticsName" to "MastercardSDK"),
                    ),
                )
        }
    }
}
