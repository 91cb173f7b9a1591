/*
 * Draws the page-header logo, choosing the icon by key, the market's language code and market id,
 * with semantics from ClearSemanticsCallbacks.logoSemantics.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage

@Composable
fun BoxScope.PageHeaderLogoContent(
    market: SelectedMarketAndLanguage,
    key: String
) {
    // remember keeps the same properties object across recompositions, so the modifier stays
    // equal; a null language is passed through as null.
    Icons.MymDrawable(
        key,
        Modifier.semantics(properties = remember { ClearSemanticsCallbacks.logoSemantics }),
        market.language?.languageCode,
        marketId = market.marketId,
        variant = MymVariant.LOGO
    )
}
