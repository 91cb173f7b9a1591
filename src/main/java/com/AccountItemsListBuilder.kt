/*
 * Fills a lazy list for the account screen. It adds one header item built from the title, the
 * screen, the market selection and the fallback language. It then adds one item for each entry in
 * the screen's accountItems, and each of these gets the same title and view model.
 */
package com

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountState
import com.ralnotra.presentation.account.AccountViewModel

class AccountItemsListBuilder(
    val accountScreen: AccountState.AccountScreen,
    val title: String,
    val selectedMarket: SelectedMarketAndLanguage,
    val fallbackLanguage: String,
    val viewModel: AccountViewModel,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item {
            AccountItemContent(
                header = title,
                screen = accountScreen,
                selectedMarketAndLanguage = selectedMarket,
                languageCode = fallbackLanguage
            )
        }
        val accountItems = accountScreen.accountItems
        // Items follow the order of accountItems, so an empty list leaves only the header.
        scope.items(accountItems) { item ->
            AccountItemsContent(
                item = item,
                screenTitle = title,
                accountViewModel = viewModel,
            )
        }
    }
}
