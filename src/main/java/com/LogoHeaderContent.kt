/*
 * Box content that emits Icons.MymDrawable with the LOGO variant, passing the given label, the
 * selected market id and the language code.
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

class LogoHeaderContent(
    private val marketAndLanguage: SelectedMarketAndLanguage,
    private val label: String,
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // When the selection has no language, language?.languageCode passes null. The semantics
        // block is empty, so the modifier adds no properties.
        Icons.MymDrawable(
            label,
            Modifier.semantics { },
            marketAndLanguage.language?.languageCode,
            marketId = marketAndLanguage.marketId,
            variant = MymVariant.LOGO,
        )
    }
}
