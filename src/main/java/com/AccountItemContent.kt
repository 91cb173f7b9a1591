/*
 * Draws the account page header inside a lazy list item, passing PageHeader the stored title, the
 * screen's translated account title and an AccountHeaderLogoContent built from the screen, market
 * and language, and extra string.
 */
package com

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountState

class AccountItemContent(
    val headerTitle: String,
    val screen: AccountState.AccountScreen,
    val marketAndLanguage: SelectedMarketAndLanguage,
    val extra: String
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PageHeader(
            headerTitle,
            Modifier,
            screen.translations.accountTitle,
            AccountHeaderLogoContent(screen, marketAndLanguage, extra)
        )
    }
}
