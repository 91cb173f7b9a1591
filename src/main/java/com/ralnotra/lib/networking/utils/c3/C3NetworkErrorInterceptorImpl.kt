/*
 * Checks a finished response. A 2xx status passes, and a 403 whose Server header contains the
 * checked string throws AkamaiException. Every other non-2xx status returns without throwing.
 */
package com.ralnotra.lib.networking.utils.c3

import com.ralnotra.core.errors.AkamaiException
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode

class C3NetworkErrorInterceptorImpl() : C3NetworkErrorInterceptor {

    override suspend fun checkBasicResponseErrors(response: HttpResponse) {
        if (response.status.value in 200..299) {
            return
        }

        val url = response.request.url.encodedPath
        // For example, a 403 on path /v1/offers gives "/v1/offers, code: 403".
        val exceptionIdentifier = "$url, code: ${response.status.value}"

        if (response.status == HttpStatusCode.Forbidden && response.headers["Server"]?.contains("Akamai") == true) {
            throw AkamaiException(exceptionIdentifier)
        }
    }
}
