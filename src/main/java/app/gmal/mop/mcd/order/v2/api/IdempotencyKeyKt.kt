/*
 * Makes idempotency keys from random UUIDs and passes the encoded key to e53.a0 as
 * idempotency-key.
 */
package app.gmal.mop.mcd.order.v2.api

import app.gmal.mop.http.defaultJson
import com.e53
import com.ee3
import kotlinx.serialization.builtins.serializer
import java.util.UUID

internal fun IdempotencyKey() = IdempotencyKey(UUID.randomUUID().toString())

/**
 * Encodes only the key, as a quoted JSON string; the timestamp is left out.
 */
internal fun encodeIdempotencyKey(key: IdempotencyKey) = defaultJson.encodeToString(String.serializer(), key.key)

internal fun ee3.idempotencyKey(idempotencyKey: IdempotencyKey) {
    e53.a0(this, "idempotency-key", encodeIdempotencyKey(idempotencyKey))
}
