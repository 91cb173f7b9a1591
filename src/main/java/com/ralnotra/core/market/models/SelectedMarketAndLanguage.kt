package com.ralnotra.core.market.models

/**
 * marketId and language may be null, but a text direction is always given.
 */
interface SelectedMarketAndLanguage {

    /**
     * The selected market id.
     */
    val marketId: String?

    /**
     * Selected language and country code.
     */
    val language: SelectedLanguage?

    /**
     * The selected text direction.
     */
    val textDirection: SelectedTextDirection
}
