/*
 * Suspending extension that passes a response, its keys and the shared flag straight to
 * CacheStorage.store.
 */
package com

import io.ktor.client.plugins.cache.storage.CacheStorage
import io.ktor.client.plugins.cache.storage.store
import io.ktor.client.statement.HttpResponse

suspend fun CacheStorage.resumeStore(
    response: HttpResponse,
    keys: Map<String, String>,
    shared: Boolean,
) = store(response, keys, shared)
