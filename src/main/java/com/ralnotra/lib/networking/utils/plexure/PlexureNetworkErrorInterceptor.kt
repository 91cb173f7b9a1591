/*
 * Contract for a suspend hook that checks an HttpResponse for basic errors.
 */
package com.ralnotra.lib.networking.utils.plexure

import io.ktor.client.statement.HttpResponse

interface PlexureNetworkErrorInterceptor {
    suspend fun checkBasicResponseErrors(response: HttpResponse)
}
