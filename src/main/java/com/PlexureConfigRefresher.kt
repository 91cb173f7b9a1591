/*
 * Runs the repository's plexure config refresh under a 60-second limit, logging timeouts and
 * errors as warnings so that only cancellation reaches the caller.
 */
@file:Suppress("EXPOSED_PARAMETER_TYPE")

package com

import com.ralnotra.repository.config.ConfigRepositoryImpl
import io.github.aakira.napier.Napier
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

/**
 * Refreshes the Plexure-backed config repository with a timeout, logging the outcome
 * instead of propagating failures to the caller.
 */
class PlexureConfigRefresher(private val repository: ConfigRepositoryImpl) {

    suspend fun refresh() {
        try {
            withTimeout(60.seconds) {
                repository.refreshPlexureConfig()
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is a CancellationException subtype, so this clause must come first or it
            // would be rethrown.
            Napier.w("Refreshing plexure config timed out after 60 seconds")
        } catch (e: CancellationException) {
            // Rethrown so the caller's coroutine still stops, since the Throwable clause would
            // swallow it.
            throw e
        } catch (e: Throwable) {
            Napier.w("Refreshing plexure config failed", e)
        }
    }
}
