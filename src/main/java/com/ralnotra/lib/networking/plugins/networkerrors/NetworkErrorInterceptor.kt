package com.ralnotra.lib.networking.plugins.networkerrors

import io.ktor.client.statement.HttpResponse

/**
 * Basic HTTP network errors interceptor
 */
interface NetworkErrorInterceptor {
    /**
     * Throws for recognised error responses and returns normally for any other response.
     */
    suspend fun checkBasicResponseErrors(response: HttpResponse)
}
