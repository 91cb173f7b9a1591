/*
 * Maps the bundle returned by this provider's redirect flow to exactly one of onCancel, onSuccess
 * or onFailure, checking the bundle status before its result code. The key and code constants
 * declared here are also read by KcpRedirectResultHandler.
 */
package com.ralnotra.payment.domain

import android.os.Bundle

import app.gmal.mop.mcd.order.PaymentSdkError

import com.ralnotra.core.errors.GmalMopException

import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.BundleResultStatus
import mcdonalds.dataprovider.intent.McdInternalIntent.Companion.getResultStatus

const val PSP_RESULT_KEY = "res_cd"
const val PSP_MESSAGE_KEY = "res_msg"
const val PSP_RESULT_SUCCESS = "0000"
const val PSP_RESULT_CANCELED = "3001"

internal class CybersourceRedirectResultHandler : RedirectResultHandler {
    override val provider: String
        get() = "CybersourceSDK"

    override suspend fun handleResult(
        result: Bundle,
        onFailure: (Throwable) -> Unit,
        onSuccess: suspend (String?) -> Unit,
        onCancel: () -> Unit,
    ) {
        val resultCode = result.getString(PSP_RESULT_KEY)
        when {
            result.getResultStatus() == BundleResultStatus.CANCELLED -> onCancel()
            resultCode == PSP_RESULT_CANCELED -> onCancel()
            // Cancel checks come first, so a CANCELLED status overrides even a success code; on
            // success the code itself is passed on as the callback's value.
            resultCode == PSP_RESULT_SUCCESS -> onSuccess(resultCode)
            else -> {
                val resultMessage = result.getString(PSP_MESSAGE_KEY)
                // A missing code or message still yields text: code E7 with message Declined gives
                // "E7: Declined", and a missing code shows as null, as in "null: Declined".
                val message = "$resultCode: ${resultMessage.orEmpty()}"
                onFailure(
                    GmalMopException(
                        PaymentSdkError(message),
                        message,
                        null,
                        mapOf("errorAnalyticsName" to "CybersourceSDK"),
                    ),
                )
            }
        }
    }
}
