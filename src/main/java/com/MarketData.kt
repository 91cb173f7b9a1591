/*
 * Value holder for the selected market id, language and text direction, exposed through
 * SelectedMarketAndLanguage, with equality and hashing over all three fields.
 */
package com

import com.ralnotra.core.market.models.SelectedLanguage
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.core.market.models.SelectedTextDirection

class MarketData(
    override val language: SelectedLanguage,
    override val marketId: String,
    override val textDirection: SelectedTextDirection,
) : SelectedMarketAndLanguage {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another SelectedMarketAndLanguage implementation with the same values is still unequal.
        if (other !is MarketData) return false
        if (language != other.language) return false
        if (marketId != other.marketId) return false
        return textDirection == other.textDirection
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares, folded with 31, so equal instances
        // always get equal hashes.
        var result = language.hashCode()
        result = 31 * result + marketId.hashCode()
        result = 31 * result + textDirection.hashCode()
        return result
    }

    override fun toString(): String =
        "MarketData(language=$language, marketId=$marketId, textDirection=$textDirection)"
}
