/*
 * Turns the HTTP response of a market-change call into an AccountTokenResponse or a thrown
 * exception. Only status 200 yields a decoded token; 202 means an MFA challenge, and a 400 body is
 * decoded as a common error whose code picks the exception.
 */
package com.ralnotra.repository.account.datasources.converters

import com.ralnotra.core.errors.KmmException
import com.ralnotra.lib.networking.models.PlexureCommonErrorResponse
import com.ralnotra.repository.account.models.AccountMfaChallengeException
import com.ralnotra.repository.account.models.AccountMfaLockedException
import com.ralnotra.repository.account.models.AccountTokenResponse
import io.ktor.client.call.body
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

suspend fun HttpResponse.asChangeMarketResult(): AccountTokenResponse {
    return when (status) {
        HttpStatusCode.OK -> {
            call.body<AccountTokenResponse>()
        }
        // The 202 body is not read, so callers must catch the challenge exception to continue.
        HttpStatusCode.Accepted -> {
            throw AccountMfaChallengeException()
        }
        HttpStatusCode.BadRequest -> {
            with(call.body<PlexureCommonErrorResponse>()) {
                // Code "472" gives the locked-MFA exception with the server description; any other
                // 400 code gives a generic exception whose message embeds the error object's
                // string form, since this is the receiver of with.
                throw when (errorCode) {
                    "472" -> AccountMfaLockedException(errorDescription)
                    else -> KmmException("Unsupported response error response code in $this")
                }
            }
        }
        else -> {
            throw KmmException("Call responded with http status code: ${status.value} ${status.description}")
        }
    }
}
