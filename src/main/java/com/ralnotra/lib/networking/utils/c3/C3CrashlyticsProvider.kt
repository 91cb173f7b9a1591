package com.ralnotra.lib.networking.utils.c3

import io.ktor.http.HeadersBuilder

/**
 * Crashlytics logger for C3 header usage
 */
public interface C3CrashlyticsProvider {
    /**
     * Method responsible for capturing the headers onto the crashlytics report
     * @param headers Builder representing all headers that will be sent to the remote API endpoint
     */
    public fun logHeaders(headers: HeadersBuilder)
}
