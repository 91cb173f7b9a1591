/*
 * Serializable plugin response data that pairs a success flag with a list of tag strings.
 */
package com.ralnotra.presentation.smartwebview.plugins.user.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class UserGetTagsResponse(
    val success: Boolean,
    val tags: List<String>,
) : PluginResponseData
