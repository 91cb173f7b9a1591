/*
 * Resolves a Market's platform link to its androidUrl, possibly null.
 */
package com.ralnotra.presentation.marketpickerunsupported.utils

import com.ralnotra.repository.market.models.Market

internal val Market.platformUrl: String?
    get() = androidUrl
