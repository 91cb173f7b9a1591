/*
 * Holds a user's profile and device identifiers as a serializable plugin response; only email and
 * deviceId are non-null.
 */
package com.ralnotra.presentation.smartwebview.plugins.user.models

import com.ralnotra.presentation.smartwebview.plugins.models.PluginResponseData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserGetUserResponse(
    @SerialName("mcdonaldsId")
    val mcDonaldsId: String?,
    val firstname: String?,
    val lastname: String?,
    val email: String,
    val deviceId: String,
    val deviceToken: String?
) : PluginResponseData
