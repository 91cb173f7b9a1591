package com.ralnotra.core.keys

import kotlinx.serialization.KSerializer

/**
 * Data class to manage json key and serializer.
 * @param key the key name.
 * @param serializer the serializer for the value.
 * @param <T> the type of the value.
 */
data class JsonKey<T>(
    val key: String,
    val serializer: KSerializer<T>,
)
