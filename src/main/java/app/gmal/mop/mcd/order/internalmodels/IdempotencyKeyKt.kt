/*
 * Creates random UUID-based idempotency keys and attaches them to Ktor requests as an
 * idempotency-key header.
 */
@file:JvmName("IdempotencyKeyKt")

package app.gmal.mop.mcd.order.internalmodels

import app.gmal.mop.http.defaultJson
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalUuidApi::class)
fun idempotencyKey(): IdempotencyKey = IdempotencyKey(Uuid.random().toString())

fun HttpRequestBuilder.idempotencyKey(idempotencyKey: IdempotencyKey) {
   header(
           "idempotency-key",
           encodeIdempotencyKey(idempotencyKey),
   )
}

/**
 * Only the key string is JSON-encoded, so the header value carries surrounding double quotes and
 * the timestamp is never sent.
 */
fun encodeIdempotencyKey(key: IdempotencyKey): String =
        defaultJson.encodeToString(String.serializer(), key.key)
