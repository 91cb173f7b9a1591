/*
 * Resolves a redirect result bundle to onCancel, onSuccess or onFailure using the keys and codes
 * declared beside CybersourceRedirectResultHandler, in the same order that handler uses. Only the
 * tags differ: provider is KCP while the failure's errorAnalyticsName is KCPSDK.
 */
package com.ralnotra.payment.domain

import android.os.Bundle

import app.gmal.mop.mcd.order.PaymentSdkError

import com.ralnotra.core.errors.GmalMopException

import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.BundleResultStatus
import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.getResultStatus

internal class KcpRedirectResultHandler : RedirectResultHandler {

    override val provider: String
        get() = "KCP"

    override suspend fun handleResult(
        result: Bundle,
        onFailure: (Throwable) -> Unit,
        onSuccess: suspend (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        val resultCode = result.getString(PSP_RESULT_KEY)
        when {
            // Both a CANCELLED bundle status and the PSP_RESULT_CANCELED code lead to onCancel;
            // any other code except the success code, null included, reaches the failure branch.
            result.getResultStatus() == BundleResultStatus.CANCELLED -> onCancel()
            resultCode == PSP_RESULT_CANCELED -> onCancel()
            resultCode == PSP_RESULT_SUCCESS -> onSuccess(resultCode)
            else -> {
                val resultMessage = result.getString(PSP_MESSAGE_KEY)
                val message = "$resultCode: ${resultMessage.orEmpty()}"
                onFailure(
                    GmalMopException(
                        PaymentSdkError(message),
                        message,
                        null,
                        mapOf("errorAnalyticsName" to "KCPSDK"),
                    ),
                )
            }
        }
    }
}
