/*
 * Builds the account screen: a navigation bar pinned to the top and, below it, a scrolling list
 * that starts with a page header and then holds one button per account item. Everything it shows
 * comes from the passed-in state and the selected market and language. The back button pops the
 * navigation stack, and each row press goes to the view model as an event. Apart from the list's
 * remembered scroll position, the composable keeps no state of its own.
 */
package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import androidx.constraintlayout.compose.Dimension
import com.AccountItemIcon
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.compose.ui.figmacomponents.PageHeader
import com.ralnotra.compose.ui.figmacomponents.buttons.ListButtonLargeSingleLabel
import com.ralnotra.compose.ui.figmaexport.Colors
import com.ralnotra.compose.ui.figmaexport.Icons
import com.ralnotra.compose.ui.theme.foregroundPrimary
import com.ralnotra.compose.ui.utils.extensions.MymDrawable
import com.ralnotra.compose.ui.utils.extensions.MymVariant
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
import com.ralnotra.presentation.account.AccountEvent
import com.ralnotra.presentation.account.AccountState
import com.ralnotra.presentation.account.AccountViewModel
import shared.utils.simplifyMethodName

@Composable
fun AccountContent(
    modifier: Modifier,
    idPath: String,
    viewModel: AccountViewModel,
    navController: NavController,
    navigationButton: NavigationButton,
    state: AccountState.AccountScreen,
    selectedMarketAndLanguage: SelectedMarketAndLanguage
) {
    // Name of this composable, used to build the test tag path of its children
    val composableName =
        object {}.javaClass.enclosingMethod?.name?.let { simplifyMethodName(it) } ?: ""
    // Child test tags hang under this composable's name: idPath "home" with the name
    // "AccountContent" gives "home/AccountContent". If the name lookup yields null, the tag ends
    // in a bare slash, as in "home/".
    val childTestTag = "$idPath/$composableName"

    Box(modifier = modifier) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (navigationBar, itemList) = createRefs()
            val navigationBarLabel =
                state.translations.navigationButtonContentDescription
            // Pressing the navigation button only pops the back stack; no event reaches the view
            // model. The bar gets idPath rather than childTestTag.
            NavigationBar(
                idPath = idPath,
                modifier = Modifier.constrainAs(navigationBar) { top.linkTo(parent.top) },
                navigationButtonType = navigationButton,
                onClick = { navController.popBackStack() }
            )
            // The list's top is tied to the bar's bottom and its bottom to the parent, with
            // fillToConstraints. This makes the list take exactly the remaining height, so it
            // scrolls inside that space instead of sizing to its content.
            LazyColumn(
                state = rememberLazyListState(),
                modifier = Modifier.constrainAs(itemList) {
                    top.linkTo(navigationBar.bottom)
                    bottom.linkTo(parent.bottom)
                    height = Dimension.fillToConstraints
                },
            ) {
                // The header comes first, so it always sits above the account rows; the logo shows
                // only when the state asks for it.
                item {
                    PageHeader(idPath = childTestTag, title = state.translations.accountTitle, image = {
                        if (state.showMymLogo) {
                            // The logo is picked by the market id and the language code. Its tag
                            // is null when the selection has no language.
                            Icons.MymDrawable(
                                idPath = childTestTag,
                                category = selectedMarketAndLanguage.marketId,
                                contentDescription = state.translations.accessibilityMyMLogoDescription,
                                tag = selectedMarketAndLanguage.language?.languageCode,
                                variant = MymVariant.LOGO,
                            )
                        }
                    })
                }
                // One row per account item, in list order.
                items(state.accountItems) { item ->
                    ListButtonLargeSingleLabel(
                        idPath = childTestTag,
                        modifier = Modifier,
                        label = item.getTitle(),
                        content = AccountItemIcon(item, Colors.foregroundPrimary()),
                        onClick = { viewModel.emit(AccountEvent.AccountItemPressed(item)) }
                    )
                }
            }
        }
    }
}
