/*
 * Converts a login HTTP response into an AccountTokenResponse, accepting both 200 and 202 as
 * success. A 400 body is decoded as a common error whose errorCode selects a login-specific
 * exception. Any other status throws a generic exception naming the numeric status and its text.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.InvalidLoginDetailsException
import com.ralnotra.repository.account.models.TooManyLoginAttemptsException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asAccountLoginResult(): AccountTokenResponse {
    return when (status) {
        HttpStatusCode.OK, HttpStatusCode.Accepted -> {
            // The body type is inferred from the function's return type, AccountTokenResponse.
            call.body()
        }
        HttpStatusCode.BadRequest -> {
            val response = call.body<PlexureCommonErrorResponse>()
            // The retry-limit case passes response.error while code "472" passes errorDescription.
            // Unknown 400 codes become invalid-login-details with the whole response in the
            // message.
            when (response.errorCode) {
                "ReachTheMaxRetryAttempts" -> throw TooManyLoginAttemptsException(
                    response.error
                )
                "472" -> throw AccountMfaLockedException(response.errorDescription)
                else -> throw InvalidLoginDetailsException("Unsupported response error response code in $response")
            }
        }
        else -> {
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
