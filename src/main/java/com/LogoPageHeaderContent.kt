/*
 * Draws the logo variant of a market-specific drawable inside a Box, choosing the artwork from the
 * selected market id and language code.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage

class LogoPageHeaderContent(
    val marketAndLanguage: SelectedMarketAndLanguage,
    val contentDescription: String,
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The language code is null when no language is selected, and the semantics modifier keeps
        // descendants unmerged and adds no properties of its own.
        Icons.MymDrawable(
            contentDescription = contentDescription,
            customModifier = Modifier.semantics(mergeDescendants = false) { },
            language = marketAndLanguage.language?.languageCode,
            market = marketAndLanguage.marketId,
            variant = MymVariant.LOGO,
        )
    }
}
