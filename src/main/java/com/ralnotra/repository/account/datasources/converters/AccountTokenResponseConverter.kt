/*
 * Converts the response of a token-issuing call into an AccountTokenResponse or an exception. Only
 * OK deserializes the body. Unlike registration, Accepted is treated as a failure. BadRequest uses
 * the same errorCode mapping as the OTP resend, and Unauthorized has a dedicated exception.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.AuthTokensExpiredException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.InvalidOtpException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asAccountTokenResponse(): AccountTokenResponse {
    return when (status) {
        HttpStatusCode.OK -> {
            body()
        }
        HttpStatusCode.BadRequest -> {
            val response: PlexureCommonErrorResponse = body()
            // "471" gives InvalidOtpException, "472" gives AccountMfaLockedException, and any
            // other code gives a generic KmmException.
            return when (response.errorCode) {
                "471" -> throw InvalidOtpException(response.errorDescription)
                "472" -> throw AccountMfaLockedException(response.errorDescription)
                else -> throw KmmException("Unsupported response error response code in $response")
            }
        }
        // A 401 throws AuthTokensExpiredException without reading the body, so no error
        // description is passed on.
        HttpStatusCode.Unauthorized -> {
            throw AuthTokensExpiredException()
        }
        else -> {
            // For example, a 503 yields a message with 503 and the server's status description.
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
