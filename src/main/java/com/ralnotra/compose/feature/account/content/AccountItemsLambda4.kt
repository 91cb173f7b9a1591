/*
 * Renders the account row at a given lazy-list index, holding the item list, parent test tag and
 * view model between calls. Each call reads the row's item, builds its icon from that item and the
 * foregroundPrimary color, and routes clicks through ItemClickAction for that view model and item.
 */
package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.AccountItemIcon
import com.ItemClickAction
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.presentation.account.AccountViewModel
import com.ralnotra.presentation.account.models.AccountItem

internal class AccountItemsLambda4(
    val items: List<AccountItem>,
    val parentTestTag: String,
    val viewModel: AccountViewModel
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or this lookup throws.
        val item = items[index]
        val foregroundPrimary = Colors.foregroundPrimary()
        ListButtonLargeSingleLabel(
            parentTestTag = parentTestTag,
            modifier = Modifier,
            title = item.title,
            leadingIconOrImageContent =  AccountItemIcon(item, foregroundPrimary),
            onClick = ItemClickAction(viewModel, item)
        )
    }
}
