/*
 * Serializable help-and-support link entry whose image defaults to null, so input may omit it.
 */
package com.ralnotra.repository.service.models

import kotlinx.serialization.Serializable

@Serializable
data class HelpAndSupportFieldItem(
    val title: String,
    val url: String,
    val image: String? = null
)
