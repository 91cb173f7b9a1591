/*
 * Serializable settings: an enabled flag, an image string and a month interval.
 */
package com.ralnotra.repository.c3consent.model

import kotlinx.serialization.Serializable

@Serializable
data class CookieConsentConfig(
    val enabled: Boolean,
    val image: String,
    val intervalMonths: Int,
)
