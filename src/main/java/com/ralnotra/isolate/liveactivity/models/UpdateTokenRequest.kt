/*
 * Serializable request body holding one push token string.
 */
package com.ralnotra.isolate.liveactivity.models

import kotlinx.serialization.Serializable

@Serializable
internal data class UpdateTokenRequest(
    val pushToken: String,
)
