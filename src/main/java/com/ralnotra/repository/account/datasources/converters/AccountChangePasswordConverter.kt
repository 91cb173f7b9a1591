/*
 * Maps a change-password HTTP response to a token or an exception. Here success is 202 Accepted
 * rather than 200, so a 200 reply falls to the generic status error.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountTokenResponse
import com.ralnotra.repository.account.models.InvalidCurrentPasswordException
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asChangePasswordResult(): AccountTokenResponse {
    return when (status) {
        HttpStatusCode.Accepted -> {
            call.body<AccountTokenResponse>()
        }
        // 409 Conflict means the current password was wrong; the server's error description
        // becomes the exception message.
        HttpStatusCode.Conflict -> {
            with(call.body<PlexureCommonErrorResponse>()) {
                throw InvalidCurrentPasswordException(errorDescription)
            }
        }
        // Every 400 body becomes a generic exception carrying its description, with no error-code
        // check.
        HttpStatusCode.BadRequest -> {
            with(call.body<PlexureCommonErrorResponse>()) {
                throw KmmException(errorDescription)
            }
        }
        else -> {
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
