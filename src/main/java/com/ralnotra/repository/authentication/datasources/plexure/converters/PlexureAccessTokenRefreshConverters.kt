/*
 * Turns a Ktor refresh response into a result value based on its status code, reading the body as
 * either the success model or the error model.
 */
package com.ralnotra.repository.authentication.datasources.plexure.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureAccessTokenRefreshResponse
import com.ralnotra.repository.authentication.datasources.plexure.models.PlexureTokenRefreshErrorResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asAccessTokenRefreshResult(): AuthenticationAccessTokenRefreshResult {
    // Only 200 and 401 produce a result. Any other status, including other 2xx codes such as 204,
    // throws KmmException with the numeric code and its description, and the body is never read.
    return when (status) {
        HttpStatusCode.OK -> AuthenticationAccessTokenRefreshResult.Success(body<PlexureAccessTokenRefreshResponse>())
        HttpStatusCode.Unauthorized -> {
            val errorResponse: PlexureTokenRefreshErrorResponse = body()
            AuthenticationAccessTokenRefreshResult.Unauthorized(errorResponse)
        }

        else -> throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
    }
}
