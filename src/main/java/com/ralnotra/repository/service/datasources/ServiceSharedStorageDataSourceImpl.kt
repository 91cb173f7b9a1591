/*
 * Stores the last optional update prompt time in SharedStorage as a serialized Instant under one
 * fixed key. Reading with nothing stored yields the epoch start, so callers always get a non-null
 * value. Each set overwrites the previous value.
 */
package com.ralnotra.repository.service.datasources

import com.ralnotra.core.keys.JsonKey
import com.ralnotra.lib.sharedstorage.SharedStorage
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.serialization.builtins.serializer

@OptIn(ExperimentalTime::class)
internal class ServiceSharedStorageDataSourceImpl(
    private val sharedStorage: SharedStorage,
) : ServiceSharedStorageDataSource {

    override var lastOptionalUpdatePromptTime: Instant
        get() = sharedStorage.getOrNull(Keys.LAST_OPTIONAL_UPDATE_PROMT_TIME) ?: Instant.fromEpochSeconds(0)
        set(lastPromptTime) { sharedStorage.put(Keys.LAST_OPTIONAL_UPDATE_PROMT_TIME, lastPromptTime) }

    object Keys {
        val LAST_OPTIONAL_UPDATE_PROMT_TIME = JsonKey(
            "com.ralnotra.initialization.last_optional_update_prompt_instant",
            Instant.serializer()
        )
    }
}
