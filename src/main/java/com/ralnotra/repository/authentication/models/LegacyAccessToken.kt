/*
 * Serializable token string together with a free-form string naming its type.
 */
package com.ralnotra.repository.authentication.models

import kotlinx.serialization.Serializable

@Serializable
data class LegacyAccessToken(
    val type: String,
    val token: String,
)
