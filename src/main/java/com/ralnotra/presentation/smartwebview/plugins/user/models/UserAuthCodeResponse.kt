/*
 * Serializable plugin response data that pairs a success flag with an auth code that may be null.
 */
package com.ralnotra.presentation.smartwebview.plugins.user.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.Serializable

@Serializable
data class UserAuthCodeResponse(
    val authCode: String?,
    val success: Boolean,
) : PluginResponseData
