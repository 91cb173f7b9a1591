/*
 * Holds a CachingCacheStorage and forwards each removeAll for a URL straight to it, suspending
 * until that call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com

import io.ktor.client.plugins.cache.storage.CachingCacheStorage
import io.ktor.http.Url

class CachingRemoveAllContinuation(val storage: CachingCacheStorage) {
    suspend fun removeAll(url: Url) {
        storage.removeAll(url)
    }
}
