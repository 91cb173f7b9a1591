/*
 * Fetches one header value through its provider, waiting at most 20 seconds. A timeout or any
 * exception is logged and counted as no value. A missing provider also yields null without
 * logging.
 */
package com

import app.mcdonalds.renridex.api.C3Header
import io.github.aakira.napier.Napier
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withTimeout

suspend fun headerFetchCoroutine(isRequired: Boolean, header: C3Header, headers: Map<C3Header, C3HeaderProvider>): Pair<C3Header, String?> {
  val result = kotlin.runCatching {
    withTimeout(20000.milliseconds) { headers[header]?.provideHeader() }
  }
  result.onFailure { throwable ->
    if (throwable is TimeoutCancellationException) {
      Napier.e("Header ${header.id} timed out after 20s, skipping")
    } else {
      Napier.e("Header ${header.id} failed, skipping", throwable)
    }
  }
  val input = result.getOrNull()
  if (isRequired && input == null) {
    // A required header that ends up null throws IllegalArgumentException, even when the timeout
    // was already logged.
    require(false) { "Required header ${header.id} was not provided neither in DS nor in Plexure headers. Header provider was present: ${headers[header] != null}" }
  }
  return header to input
}
