/*
 * Implements PluginHelper by passing both directions to the shared SMART_WEBVIEW_JSON_HANDLER,
 * using the serializer the caller supplies.
 */
package com.ralnotra.presentation.smartwebview

import com.ralnotra.core.json.SMART_WEBVIEW_JSON_HANDLER
import kotlinx.serialization.KSerializer

class PluginHelperImpl : PluginHelper {
    override fun <T : Any> deserializeParams(
        serializer: KSerializer<T>,
        params: String,
    ): T {
        // Malformed or mismatched params make decoding throw instead of returning a default value.
        return SMART_WEBVIEW_JSON_HANDLER.decodeFromString(serializer, params)
    }

    override fun <T : Any> serializeResult(
        serializer: KSerializer<T>,
        params: T,
    ): String {
        return SMART_WEBVIEW_JSON_HANDLER.encodeToString(serializer, params)
    }
}
