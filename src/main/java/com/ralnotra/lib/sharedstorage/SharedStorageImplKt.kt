/*
 * Builds a SharedStorage backed by a new InMemoryProviderImpl, so its data lives only as long as
 * that object.
 */
@file:JvmName("SharedStorageImplKt")

package com.ralnotra.lib.sharedstorage

import com.ralnotra.lib.sharedstorage.providers.InMemoryProviderImpl
import kotlinx.serialization.json.Json

public fun InMemorySharedStorage(
    jsonHandler: Json
): SharedStorage = SharedStorageImpl(InMemoryProviderImpl(), jsonHandler)
