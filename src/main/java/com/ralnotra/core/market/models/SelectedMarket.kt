/*
 * Serializable market selection that pairs a market id and country code with a language.
 */
package com.ralnotra.core.market.models

import kotlinx.serialization.Serializable

@Serializable
data class SelectedMarket(
    val marketId: String,
    val countryCode: String,
    val language: SelectedLanguage,
)
