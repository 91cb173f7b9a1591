package com

import com.ralnotra.core.errors.KmmException
import io.ktor.client.statement.HttpResponse
import com.ralnotra.repository.authentication.datasources.c3.converters.asC3LogoutResponse

@Throws(KmmException::class)
suspend fun LogoutContinuation2(): Any? {
    // Always passes null, so no response data reaches the converter.
    return (HttpResponse::asC3LogoutResponse as suspend (Any?) -> Any?)(null)
}
