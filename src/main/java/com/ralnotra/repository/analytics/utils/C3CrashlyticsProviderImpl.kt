/*
 * Writes the correlation-ID header of a request being built into the Crashlytics log.
 */
package com.ralnotra.repository.analytics.utils

import app.mcdonalds.renridex.api.C3Header

import com.ralnotra.lib.analytics.Crashlytics
import com.ralnotra.lib.networking.utils.c3.C3CrashlyticsProvider

import io.ktor.http.HeadersBuilder

internal class C3CrashlyticsProviderImpl(private val crashlytics: Crashlytics) : C3CrashlyticsProvider {
    override fun logHeaders(
        headers: HeadersBuilder
    ) {
        // A missing header yields null here, so nothing is logged for that request.
        headers[C3Header.CorrelationId.id]?.also { correlationId ->
            crashlytics.log("correlationId: $correlationId")
        }
    }
}
