package com.ralnotra.repository.meds.datasources.models

import kotlinx.serialization.Serializable

/**
 * The reply of the short-link service: the app link a short or long link stands for.
 */
@Serializable
data class MEDSGetLinkResponse(
    val deeplink: String? = null
)
