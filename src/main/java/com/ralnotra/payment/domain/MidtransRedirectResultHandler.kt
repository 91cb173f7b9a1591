/*
 * Decides only between cancel and success for a redirect result bundle, never calling onFailure.
 */
package com.ralnotra.payment.domain

import android.os.Bundle

import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.BundleResultStatus
import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.getResultStatus

const val BUNDLE_STATUS_CODE = "status_code"
const val STATUS_CODE_TIMEOUT = "407"

internal class MidtransRedirectResultHandler : RedirectResultHandler {
    override val provider: String
        get() = "MidtransSDK"

    override suspend fun handleResult(
        result: Bundle,
        onFailure: (Throwable) -> Unit,
        onSuccess: suspend (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        val resultStatus = result.getString(BUNDLE_STATUS_CODE)
        // A CANCELLED bundle status or a status_code equal to STATUS_CODE_TIMEOUT cancels; a
        // missing status_code or any other value falls through to onSuccess, which gets no value
        // taken from the bundle.
        when {
            result.getResultStatus() == BundleResultStatus.CANCELLED -> onCancel()
            resultStatus == STATUS_CODE_TIMEOUT -> onCancel()
            else -> onSuccess("")
        }
    }
}
