/*
 * Abstracts JSON conversion for plugins: it parses request parameters into typed values and
 * encodes results as strings.
 */
package com.ralnotra.presentation.smartwebview

import kotlinx.serialization.KSerializer

interface PluginHelper {
    fun <T : Any> deserializeParams(
        serializer: KSerializer<T>,
        params: String,
    ): T

    fun <T : Any> serializeResult(
        serializer: KSerializer<T>,
        params: T,
    ): String
}
