/*
 * Pairs an idempotency key string with a timestamp; withTimestamp keeps the key and swaps only the
 * time.
 */
package app.gmal.mop.mcd.order.internalmodels

import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class IdempotencyKey(
        val key: String,
        val timestamp: Instant = Clock.System.now()
) {
   fun withTimestamp(newTimestamp: Instant = Clock.System.now()): IdempotencyKey = copy(timestamp = newTimestamp)
}
