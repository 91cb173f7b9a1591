/*
 * Serializable bridge message: a name, a callback id, and an optional cancel flag and JSON object
 * payload.
 */
package com.ralnotra.presentation.smartwebview.models

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Because cancel and data default to null, input without them still decodes.
 */
@Serializable
data class IosJsBridgeMessage(
    val name: String,
    val callbackId: String,
    val cancel: Boolean? = null,
    val data: JsonObject? = null
)
