/*
 * Turns any throwable into a payment-error event: a GmalMopException gets an SDK or MCM code and
 * names from its metadata, while any other throwable keeps AND and "other".
 */
package mcdonalds.dataprovider.util

import app.gmal.mop.mcd.order.PaymentSdkError
import app.gmal.mop.mcd.order.clientmodels.ClientEvent
import com.ralnotra.core.errors.GmalMopException

const val ERROR_ANDROID = "AND"
const val ERROR_MCM = "MCM"
const val ERROR_NAME_ANALYTICS_OTHER = "other"
const val ERROR_SDK = "SDK"

/**
 * A PaymentSdkError maps to SDK; every other error maps to MCM.
 */
fun GmalMopException.getErrorCode(): String {
    return when (this.error) {
        is PaymentSdkError -> ERROR_SDK
        else -> ERROR_MCM
    }
}

fun Throwable.toPaymentErrorEvent(): ClientEvent.PaymentError {
    var errorCode = ERROR_ANDROID
    var errorName = ERROR_NAME_ANALYTICS_OTHER
    var apiErrorCode = ""

    if (this is GmalMopException) {
        errorCode = this.getErrorCode()
        (this.metadata["apiErrorCode"] as? String)?.let {
            apiErrorCode = it
        }
        // An absent or non-String errorAnalyticsName falls back to the error's toString().
        errorName = (this.metadata["errorAnalyticsName"] as? String) ?: this.error.toString()
    }

    return ClientEvent.PaymentError(
        errorCode = errorCode,
        errorName = errorName,
        apiErrorCode = apiErrorCode
    )
}
