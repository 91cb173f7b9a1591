/*
 * Pairs an idempotency key string with a timestamp; withTimestamp keeps the key and replaces only
 * the timestamp.
 */
package app.gmal.mop.mcd.order.v2.api

import com.c75
import com.u65
import com.w65
import kotlinx.serialization.Serializable

@Serializable
internal data class IdempotencyKey(
    val key: String,
    @Serializable(c75::class)
    val timestamp: w65 = u65.a.a(),
) {
    fun withTimestamp(newTimestamp: w65 = u65.a.a()): IdempotencyKey = copy(timestamp = newTimestamp)
}
