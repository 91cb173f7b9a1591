/*
 * Holds optional string details as a kotlinx-serializable value usable wherever PluginResponseData
 * is expected.
 */
package com.ralnotra.presentation.smartwebview.plugins.system.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so callers set only what they know; a default Json instance omits
 * such unchanged defaults when encoding.
 */
@Serializable
data class SystemResponse(
    val marketId: String? = null,
    val language: String? = null,
    val version: String? = null,
    val build: String? = null,
    val platform: String? = null,
    val deviceId: String? = null,
    val kochavaId: String? = null
) : PluginResponseData
