/*
 * Serializable report entry in which image and isEnabled have no defaults, so decoded input must
 * supply every field.
 */
package com.ralnotra.repository.service.models

import kotlinx.serialization.Serializable

@Serializable
data class HelpAndSupportReportConfig(
    val title: String,
    val url: String,
    val image: String,
    val isEnabled: Boolean
)
