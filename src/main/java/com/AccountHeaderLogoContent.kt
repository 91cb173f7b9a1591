/*
 * Draws the header logo in a Box scope only while the account screen state's showMymLogo flag is
 * set, passing the logo style, the selected language code, the market id and the LOGO variant.
 */
package com

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountState

class AccountHeaderLogoContent(
    val accountScreenState: AccountState.AccountScreen,
    val selectedMarketAndlanguage: SelectedMarketAndLanguage,
    val logoStyle: String?,
) {
    @Composable
    operator fun BoxScope.invoke() {
        if (accountScreenState.showMymLogo) {
            Icons.MymDrawable(
                logoStyle,
                Modifier.semantics { hideFromAccessibility() },
                selectedMarketAndlanguage.language?.languageCode,
                country = selectedMarketAndlanguage.marketId,
                variant = MymVariant.LOGO,
            )
        }
    }
}
