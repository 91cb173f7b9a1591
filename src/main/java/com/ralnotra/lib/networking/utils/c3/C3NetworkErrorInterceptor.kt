/*
 * Contract for inspecting a response and throwing on recognised error conditions.
 */
package com.ralnotra.lib.networking.utils.c3

import io.ktor.client.statement.HttpResponse

interface C3NetworkErrorInterceptor {
    suspend fun checkBasicResponseErrors(response: HttpResponse)
}
