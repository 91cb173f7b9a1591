/*
 * Checks the result of an OTP resend call, which carries no payload. It returns normally only on
 * OK and throws otherwise. A BadRequest body is parsed as the common error response, and its
 * errorCode picks the exception.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.InvalidOtpException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asResendOtpResult() {
    when (status) {
        HttpStatusCode.OK -> {
            return
        }
        HttpStatusCode.BadRequest -> {
            val response: PlexureCommonErrorResponse = body()
            // Every branch throws, so this `return when` never returns a value. A code other than
            // "471" or "472" becomes a KmmException holding the whole response text.
            return when (response.errorCode) {
                "471" -> throw InvalidOtpException(response.errorDescription)
                "472" -> throw AccountMfaLockedException(response.errorDescription)
                else -> throw KmmException("Unsupported response error response code in $response")
            }
        }
        else -> {
            // Other 2xx statuses such as Accepted also end up here.
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
