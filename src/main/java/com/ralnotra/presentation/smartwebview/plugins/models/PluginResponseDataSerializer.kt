/*
 * The serializer for JsBridgePluginResponse.data, which picks a deserializer by looking at JSON
 * content and here turns every case down.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement

object PluginResponseDataSerializer : JsonContentPolymorphicSerializer<PluginResponseData>(PluginResponseData::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<PluginResponseData> {
        // Decoding any data value throws here, so a JsBridgePluginResponse that contains data
        // cannot be read back.
        throw IllegalStateException("Not supported")
    }
}
