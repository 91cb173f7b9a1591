/*
 * Serializable response payload whose only content is a success flag.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import kotlinx.serialization.Serializable

@Serializable
data class PluginSuccessResponseData(
    val success: Boolean,
) : PluginResponseData
