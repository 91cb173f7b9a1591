package com

import com.ralnotra.core.errors.KmmException
import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.authentication.datasources.c3.converters.asC3LogoutResponse

@Throws(KmmException::class)
suspend fun LogoutContinuation2(response: HttpResponse): Any? {
    // Passes the response on, so its status reaches the converter.
    return (HttpResponse::asC3LogoutResponse as suspend (Any?) -> Any?)(response)
}
