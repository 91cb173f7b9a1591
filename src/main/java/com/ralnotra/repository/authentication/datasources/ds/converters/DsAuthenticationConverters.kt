/*
 * Turns a DS HTTP response into a typed token body or an AuthenticationException. Both extensions
 * follow the same path. A 200 status deserializes the body as the expected response type. Any
 * other status deserializes it as DsCommonErrorResponse and throws with the HTTP code and that
 * error's status field.
 */
package com.ralnotra.repository.authentication.datasources.ds.converters

import com.ralnotra.core.errors.AuthenticationException
import com.ralnotra.lib.networking.models.DsCommonErrorResponse
import com.ralnotra.repository.authentication.datasources.ds.models.DsAccessTokenResponse
import com.ralnotra.repository.authentication.datasources.ds.models.DsAnonymousTokenResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

@Throws(AuthenticationException::class)
public suspend fun HttpResponse.asDsAccessResult(): DsAccessTokenResponse {
    return when (status) {
        // Only exactly 200 counts as success, so a 201 or 204 takes the error branch.
        HttpStatusCode.OK -> this.body()
        else -> {
            // If the error payload cannot be read as DsCommonErrorResponse, the exception from
            // body() propagates instead of AuthenticationException.
            val errorResponse: DsCommonErrorResponse = this.body()
            // For a 401, the message starts "DS authentication failed with: 401 ", followed by the
            // error response's status.
            throw AuthenticationException(
                "DS authentication failed with: " + status.value + " " +
                    errorResponse.status
            )
        }
    }
}

@Throws(AuthenticationException::class)
public suspend fun HttpResponse.asDsAnonymousResult(): DsAnonymousTokenResponse {
    // Same mapping as asDsAccessResult; only the success body type differs.
    return when (status) {
        HttpStatusCode.OK -> this.body()
        else -> {
            val errorResponse: DsCommonErrorResponse = this.body()
            throw AuthenticationException(
                "DS authentication failed with: " + status.value + " " +
                    errorResponse.status
            )
        }
    }
}
