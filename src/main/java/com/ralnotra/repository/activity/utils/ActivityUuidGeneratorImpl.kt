/*
 * Returns a new random UUID string on every call. It needs an opt-in because the Kotlin UUID API
 * is experimental.
 */
package com.ralnotra.repository.activity.utils

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
internal class ActivityUuidGeneratorImpl : ActivityUuidGenerator {
    override fun getUuid(): String {
        return Uuid.random().toString()
    }
}
