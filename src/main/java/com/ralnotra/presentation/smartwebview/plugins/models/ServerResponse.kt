/*
 * Serializable error body; both fields are required since neither has a default.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse(
    val errorMessage: String,
    val errorCode: Int
)
