/*
 * Holds a request decoded with kotlinx.serialization; every field has a default, so any key may be
 * missing from the incoming JSON.
 */
package com.ralnotra.presentation.smartwebview.plugins.user.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The getuser and promptlogin keys map to camelCase fields; refreshData alone is non-nullable and
 * defaults to false.
 */
@Serializable
data class UserRequest(
    @SerialName("getuser")
    val getUser: Boolean? = null,
    @SerialName("promptlogin")
    val promptLogin: Boolean? = null,
    val addTags: List<String>? = null,
    val removeTags: List<String>? = null,
    val getTags: Boolean? = null,
    val refreshData: Boolean = false,
    val getAuthCode: Boolean? = null,
    val clientId: String? = null,
)
