/*
 * Turns the HTTP response of a registration call into an AccountTokenResponse or throws, choosing
 * the outcome by status code alone. OK and Accepted both deserialize the body as tokens. Conflict
 * and BadRequest read the body as the common error shape and use its errorDescription as the
 * exception message.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.DuplicateUserException
import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountTokenResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

@Throws(KmmException::class)
suspend fun HttpResponse.asRegistrationResult(): AccountTokenResponse {
    return when (status) {
        HttpStatusCode.OK -> {
            body()
        }
        HttpStatusCode.Accepted -> {
            body()
        }
        // Conflict is the one status here mapped to DuplicateUserException, so callers can tell an
        // existing user from other failures.
        HttpStatusCode.Conflict -> {
            val response: PlexureCommonErrorResponse = body()
            throw DuplicateUserException(response.errorDescription)
        }
        HttpStatusCode.BadRequest -> {
            val response: PlexureCommonErrorResponse = body()
            throw KmmException(response.errorDescription)
        }
        else -> {
            // The body is not read here, so a 500 gives a message with 500 and its status
            // description.
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
