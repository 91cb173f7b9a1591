/*
 * Produces a random UUID via the Kotlin standard library, returned as text.
 */
package com.ralnotra.repository.analytics.utils

import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@OptIn(ExperimentalUuidApi::class)
class UuidGeneratorImpl : UuidGenerator {
    override fun generateUuid(): String = Uuid.random().toString()
}
