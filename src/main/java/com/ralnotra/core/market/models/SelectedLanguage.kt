/*
 * Serializable pair of language and country codes for a selected market.
 */
package com.ralnotra.core.market.models

import kotlinx.serialization.Serializable

@Serializable
data class SelectedLanguage(
    val languageCode: String,
    val countryCode: String,
) {
    companion object
}
