package com.ralnotra.compose.feature.account.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.navigation.NavController
import com.AccountItemsListBuilder
import com.ListConstraints
import com.NavButtonConstraints
import com.NavigateBackAction
import com.ralnotra.compose.ui.figmacomponents.NavigationBar
import com.ralnotra.compose.ui.figmacomponents.NavigationButton
import com.ralnotra.core.market.models.SelectedMarketAndLanguage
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
    // If the enclosing method name cannot be found, composableName is empty and the tag ends in a
    // slash, e.g. idPath "root" gives "root/".
    val childTestTag = "$idPath/$composableName"

    Box(modifier = modifier) {
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (navigationBar, itemList) = createRefs()
            val navigationBarLabel =
                state.translations.navigationButtonContentDescription
            // The bar is tagged with idPath itself; only the list items get the longer
            // childTestTag.
            NavigationBar(
                idPath = idPath,
                modifier = Modifier.constrainAs(navigationBar, NavButtonConstraints),
                navigationButtonType = navigationButton
            )
            // The list is placed relative to the navigationBar ref, so both refs must come from
            // the same createRefs call in this ConstraintLayout.
            LazyColumn(
                state = rememberLazyListState(),
                modifier = Modifier.constrainAs(itemList, ListConstraints(navigationBar)),
                content = AccountItemsListBuilder(
                    state, childTestTag, selectedMarketAndLanguage, idPath, viewModel
                )
            )
        }
    }
}
