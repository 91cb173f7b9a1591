/*
 * A serializable reply tied to a callbackId, which can carry optional data, a done flag or a
 * PluginError.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class JsBridgePluginResponse(
    val callbackId: String,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    @Serializable(with = PluginResponseDataSerializer::class)
    val data: PluginResponseData? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val done: Boolean? = null,
    @EncodeDefault(EncodeDefault.Mode.NEVER)
    val error: PluginError? = null
)
