/*
 * Serializable market entry where only countryCode is required, so decoding fails without it;
 * other fields default to empty, null or false.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class Market(
    val availableLanguage: List<Language> = listOf(),
    val englishName: String = "",
    val name: String = "",
    val androidUrl: String? = null,
    val iOSUrl: String? = null,
    val marketId: String? = null,
    val countryCode: String,
    val preselected: Boolean = false
)
