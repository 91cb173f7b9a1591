/*
 * Sealed serializable base for token replies, so every subtype supplies a Status with a numeric
 * code, type and message.
 */
package com.ralnotra.repository.authentication.datasources.ds.models

import kotlinx.serialization.Serializable

@Serializable
sealed class DsAuthenticationTokenResponse {
    abstract val status: Status

    @Serializable
    data class Status(
        val code: Int,
        val type: String,
        val message: String
    )

}
