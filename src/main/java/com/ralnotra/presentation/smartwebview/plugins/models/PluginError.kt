/*
 * A serializable error with a numeric code, a message and an optional ServerResponse that defaults
 * to null.
 */
package com.ralnotra.presentation.smartwebview.plugins.models

import kotlinx.serialization.Serializable

@Serializable
data class PluginError(
    val code: Int,
    val message: String,
    val serverResponse: ServerResponse? = null
)
