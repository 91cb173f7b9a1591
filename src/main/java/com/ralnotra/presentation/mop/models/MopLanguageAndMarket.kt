/*
 * Pairs a market id with a SelectedLanguage value.
 */
package com.ralnotra.presentation.mop.models

import com.ralnotra.core.market.models.SelectedLanguage

data class MopLanguageAndMarket(
    val marketId: String,
    val language: SelectedLanguage
)
