package com.ralnotra.lib.networking.utils

import com.ralnotra.lib.networking.models.Token
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.headers
import io.ktor.http.HttpHeaders

fun applyHeadersOnRequest(token: Token?, request: HttpRequestBuilder) {
    // Without a token the request goes out without an Authorization header.
    if (token == null) return
    // set replaces any earlier Authorization value, giving for example "Bearer abc" once.
    request.headers {
        set(HttpHeaders.Authorization, "${token.type} ${token.jwtString}")
    }
}
