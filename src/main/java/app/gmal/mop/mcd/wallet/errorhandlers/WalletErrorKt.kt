/*
 * Converts a failed wallet Result into a GmalMopException, with metadata built by
 * createExceptionMetadata. Every branch uses WalletApiError.UnknownError, so toClientResponse
 * turns these exceptions into ApiError.
 */
@file:JvmName("WalletErrorKt")

package app.gmal.mop.mcd.wallet.errorhandlers

import app.gmal.mop.mcd.wallet.api.util.Error
import app.gmal.mop.mcd.wallet.api.util.NotFound
import app.gmal.mop.mcd.wallet.api.util.Result
import app.gmal.mop.mcd.wallet.api.util.Unknown
import app.gmal.mop.mcd.wallet.internalmodels.WalletErrorResponse

import com.ralnotra.core.errors.GmalMopException

public const val MISSING_PAYMENT_DATA_ERROR: String = "Payment data is missing"
public const val MISSING_KLARNA_PAYMENT_DATA_ERROR: String = "Klarna payment data is missing"

fun Result<*, WalletErrorResponse>.asGenericException(): GmalMopException {
    // Only Error passes its cause along. Unknown also passes its response body, so its first
    // backend error code lands in the metadata. Any other subtype gets empty metadata and its
    // class name in the message.
    return when (this) {
        is Error -> GmalMopException(
            WalletApiError.UnknownError,
            "Unknown error:",
            this.cause,
            createExceptionMetadata(correlationId = this.correlationId, date = this.date)
        )

        is Unknown -> GmalMopException(
            WalletApiError.UnknownError,
            "${data.status.type}: ${data.status.message}",
            null,
            createExceptionMetadata(
                correlationId = this.correlationId,
                date = this.date,
                walletErrorResponse = this.data
            ),
        )

        is NotFound -> GmalMopException(
            WalletApiError.UnknownError,
            "Received http 404 not found",
            null,
            createExceptionMetadata(correlationId = this.correlationId, date = this.date)
        )

        else -> GmalMopException(
            WalletApiError.UnknownError,
            "Received unexpected result: ${this::class}",
            null,
            mapOf()
        )
    }
}

/**
 * Each key is added only when its value is non-null, so absent inputs leave no entry. For example,
 * correlationId "abc", no date and response error codes 41 then 7 give {correlationId=abc,
 * apiErrorCode=41}, with the code stored as a string.
 */
fun createExceptionMetadata(
    correlationId: String? = null,
    date: String? = null,
    walletErrorResponse: WalletErrorResponse? = null,
): Map<String, Any> = buildMap {
    correlationId?.let { this["correlationId"] = it }
    date?.let { this["date"] = it }
    walletErrorResponse?.status?.errors?.firstOrNull()?.let {
        this["apiErrorCode"] = it.code.toString()
    }
}
