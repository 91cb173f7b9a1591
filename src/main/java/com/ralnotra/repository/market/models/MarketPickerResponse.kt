/*
 * Serializable market list; a missing markets field decodes to an empty list.
 */
package com.ralnotra.repository.market.models

import kotlinx.serialization.Serializable

@Serializable
data class MarketPickerResponse(
    val markets: List<Market> = emptyList()
)
